// Stand-in for the Xamarin.Android runtime's Runtime, which no registry serves. register does the
// binding that the runtime does when a Java peer class loads: it finds the method of each line of
// the method table and keeps, per class, the managed type and the bound methods. There is no
// managed side here to call.
package mono.android;

public class Runtime
{
	public record Registration (java.lang.String managedType, java.util.List<java.lang.reflect.Method> methods) { }

	/** What each peer class registered, by class. */
	public static final java.util.Map<java.lang.Class<?>, Registration> registered = new java.util.HashMap<> ();

	/**
	 * Each line of methods is "name:JNI signature:handler getter"; a line that names no method of
	 * nativeClass fails as the runtime's native registration does. The native modifier is not
	 * required, since an instrumented class may have lost it.
	 */
	public static void register (java.lang.String managedType, java.lang.Class nativeClass, java.lang.String methods)
	{
		java.util.List<java.lang.reflect.Method> bound = new java.util.ArrayList<> ();
		for (java.lang.String line : methods.split ("\n")) {
			if (line.isEmpty ())
				continue;
			// Only the name and JNI signature are used. The third field, the handler getter, is
			// ignored in this stub, whereas the Xamarin.Android runtime calls it to get the
			// managed callback for that native.
			java.lang.String[] parts = line.split (":", 3);
			bound.add (java.util.Arrays.stream (nativeClass.getDeclaredMethods ())
				.filter (method -> method.getName ().equals (parts [0])
					&& java.lang.invoke.MethodType.methodType (method.getReturnType (), method.getParameterTypes ()).toMethodDescriptorString ().equals (parts [1]))
				.findFirst ()
				.orElseThrow (() -> new java.lang.NoSuchMethodError (nativeClass.getName () + "." + parts [0] + parts [1])));
		}
		// The managed type name is stored as given and never resolved, so a misspelt name still
		// registers here, while the runtime would fail to load the type.
		registered.put (nativeClass, new Registration (managedType, bound));
	}
}
