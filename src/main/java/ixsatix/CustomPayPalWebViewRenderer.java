/*
 * Ties a Java view class to its managed renderer: loading the class registers it with the runtime,
 * each constructor asks the runtime to create the matching managed object, and the two reference
 * methods let the runtime's GC bridge keep or drop objects through this view.
 */
package ixsatix;

/**
 * Java peer for the managed CustomPayPalWebViewRenderer. It binds no methods of its own, so all
 * behaviour comes from the base renderer and the managed side.
 */
public class CustomPayPalWebViewRenderer
	extends crc643f46942d9dd1fff9.WebViewRenderer
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Empty because no Java methods are overridden; registration still ties the class to its
		// managed type.
		__md_methods = 
			"";
		// Runs once at class load, before any constructor can run; the first string is the managed
		// type with its assembly, and the empty table means no native methods are bound for this
		// class.
		mono.android.Runtime.register ("GuitarCenterNativeApp.Droid.CustomPayPalWebViewRenderer, GuitarCenterNativeApp.Droid.Shared", CustomPayPalWebViewRenderer.class, __md_methods);
	}


	/**
	 * The three constructors mirror the standard Android view constructors so the view can be
	 * built from code or inflated from layout.
	 */
	public CustomPayPalWebViewRenderer (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		// The exact-class check limits activation to objects of this very class; a Java subclass
		// activates its own managed type, so without the check one object would be activated
		// twice.
		if (getClass () == CustomPayPalWebViewRenderer.class) {
			// The type list is colon-separated, one "type, assembly" per argument, matching the
			// object array order: context, attrs, defStyleAttr.
			mono.android.TypeManager.Activate ("GuitarCenterNativeApp.Droid.CustomPayPalWebViewRenderer, GuitarCenterNativeApp.Droid.Shared", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[]  { context, attrs, defStyleAttr });
		}
	}


	public CustomPayPalWebViewRenderer (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == CustomPayPalWebViewRenderer.class) {
			// Same activation with two arguments; the type list has two entries to match the
			// two-element array.
			mono.android.TypeManager.Activate ("GuitarCenterNativeApp.Droid.CustomPayPalWebViewRenderer, GuitarCenterNativeApp.Droid.Shared", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[]  { context, attrs });
		}
	}


	public CustomPayPalWebViewRenderer (android.content.Context context)
	{
		super (context);
		if (getClass () == CustomPayPalWebViewRenderer.class) {
			mono.android.TypeManager.Activate ("GuitarCenterNativeApp.Droid.CustomPayPalWebViewRenderer, GuitarCenterNativeApp.Droid.Shared", "Android.Content.Context, Mono.Android", this, new java.lang.Object[]  { context });
		}
	}

	/**
	 * Holds runtime-supplied references so they stay reachable while this view is; null until the
	 * first add.
	 */
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Created on the first add, so a peer that is never given a reference allocates no list.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		// The null check makes clearing before any add a no-op that leaves the field null; after
		// an add, clearing empties the list but keeps it.
		if (refList != null)
			refList.clear ();
	}
}
