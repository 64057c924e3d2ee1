/*
 * Gives an entry renderer subclass a managed .NET counterpart without adding any Java behaviour.
 * Its empty method table means no callbacks are routed; registration at class load only binds the
 * type name. Each of the three constructors calls the matching super constructor, then activates
 * the managed object with the same arguments. refList keeps objects reachable on the managed
 * peer's behalf.
 */
package ixsatix;

public class DoneEntryRenderer
	extends crc643f46942d9dd1fff9.EntryRenderer
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Empty, as this class declares no native methods to bind.
		__md_methods = 
			"";
		mono.android.Runtime.register ("GuitarCenterNativeApp.Droid.DoneEntryRenderer, GuitarCenterNativeApp.Droid.Shared", DoneEntryRenderer.class, __md_methods);
	}


	public DoneEntryRenderer (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		// Activation is left to a subclass's own constructor when getClass() is not exactly this
		// class.
		if (getClass () == DoneEntryRenderer.class) {
			// Three colon-separated, assembly-qualified types line up one to one with context,
			// attrs and defStyleAttr; the int is boxed into the array.
			mono.android.TypeManager.Activate ("GuitarCenterNativeApp.Droid.DoneEntryRenderer, GuitarCenterNativeApp.Droid.Shared", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[]  { context, attrs, defStyleAttr });
		}
	}


	public DoneEntryRenderer (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == DoneEntryRenderer.class) {
			// Two parameter types for the two arguments, in matching order.
			mono.android.TypeManager.Activate ("GuitarCenterNativeApp.Droid.DoneEntryRenderer, GuitarCenterNativeApp.Droid.Shared", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[]  { context, attrs });
		}
	}


	public DoneEntryRenderer (android.content.Context context)
	{
		super (context);
		if (getClass () == DoneEntryRenderer.class) {
			// A single Context parameter type for the single argument.
			mono.android.TypeManager.Activate ("GuitarCenterNativeApp.Droid.DoneEntryRenderer, GuitarCenterNativeApp.Droid.Shared", "Android.Content.Context, Mono.Android", this, new java.lang.Object[]  { context });
		}
	}

	/**
	 * Created on first add; each add appends a strong reference, and clearing empties the list
	 * without releasing it.
	 */
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
