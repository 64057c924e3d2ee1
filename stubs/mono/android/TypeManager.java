// Stand-in for the Xamarin.Android runtime's TypeManager, which no registry serves. Activate stands
// in for creating the managed peer of a Java object: it keeps, per object, what the managed
// constructor would have been given. There is no managed side here to create.
package mono.android;

public class TypeManager
{
	public record Activation (java.lang.String typeName, java.lang.String[] parameterTypes, java.lang.Object[] args) { }

	/** Every activation, by the Java object that asked for it. */
	public static final java.util.Map<java.lang.Object, java.util.List<Activation>> activations = new java.util.IdentityHashMap<> ();

	/**
	 * signature lists the managed constructor's parameter types, separated by ':' and "" for none,
	 * one for each element of parameterList.
	 */
	public static void Activate (java.lang.String typeName, java.lang.String signature, java.lang.Object instance, java.lang.Object[] parameterList)
	{
		java.lang.String[] types = signature.isEmpty () ? new java.lang.String [0] : signature.split (":");
		if (types.length != parameterList.length)
			throw new java.lang.IllegalArgumentException (typeName + ": " + types.length + " parameter types for " + parameterList.length + " arguments");
		// The type name and parameter types are stored, never resolved, so any strings are
		// accepted here. The Xamarin.Android runtime must find that managed type and a matching
		// constructor to create the peer.
		activations.computeIfAbsent (instance, key -> new java.util.ArrayList<> ()).add (new Activation (typeName, types, parameterList));
	}
}
