/*
 * Sends a web view's JavaScript console output to a managed .NET object. The class registers its
 * one binding with the Mono runtime at load, a constructor creates the managed peer, and
 * onConsoleMessage relays each message and its handled flag. refList holds references the peer
 * asks to keep.
 */
package ixsatix;

public class CustomWebViewRenderer_MyWebChromeClient
	extends android.webkit.WebChromeClient
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// One entry mapping the native onConsoleMessage(ConsoleMessage) with a boolean (Z) return
		// to its managed handler.
		__md_methods = 
			"n_onConsoleMessage:(Landroid/webkit/ConsoleMessage;)Z:GetOnConsoleMessage_Landroid_webkit_ConsoleMessage_Handler\n" +
			"";
		mono.android.Runtime.register ("GuitarCenterNativeApp.Droid.CustomWebViewRenderer+MyWebChromeClient, GuitarCenterNativeApp.Droid.Shared", CustomWebViewRenderer_MyWebChromeClient.class, __md_methods);
	}

	public CustomWebViewRenderer_MyWebChromeClient ()
	{
		super ();
		// Only an exact instance of this class activates its managed peer here.
		if (getClass () == CustomWebViewRenderer_MyWebChromeClient.class) {
			mono.android.TypeManager.Activate ("GuitarCenterNativeApp.Droid.CustomWebViewRenderer+MyWebChromeClient, GuitarCenterNativeApp.Droid.Shared", "", this, new java.lang.Object[]  { });
		}
	}


	@Override
	public boolean onConsoleMessage (android.webkit.ConsoleMessage message)
	{
		// The boolean comes from the managed handler; true means the message needs no further
		// default handling.
		return n_onConsoleMessage (message);
	}

	private native boolean n_onConsoleMessage (android.webkit.ConsoleMessage message);

	/**
	 * Lazily created list of strong references; clearing empties it but keeps it.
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
