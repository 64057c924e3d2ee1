/*
 * Passes the JavaScript console messages of a web view to a managed .NET object. The static block
 * registers the single onConsoleMessage binding with the Mono runtime, and the constructor creates
 * the managed peer. The override returns whatever the managed handler decides, and refList keeps
 * added Java objects reachable.
 */
package ixsatix;

public class CustomPayPalWebViewRenderer_MyPayPalWebChromeClient
	extends android.webkit.WebChromeClient
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// A single entry: the native name, its JNI signature taking a ConsoleMessage and returning
		// Z (boolean), and its handler getter.
		__md_methods = 
			"n_onConsoleMessage:(Landroid/webkit/ConsoleMessage;)Z:GetOnConsoleMessage_Landroid_webkit_ConsoleMessage_Handler\n" +
			"";
		mono.android.Runtime.register ("GuitarCenterNativeApp.Droid.CustomPayPalWebViewRenderer+MyPayPalWebChromeClient, GuitarCenterNativeApp.Droid.Shared", CustomPayPalWebViewRenderer_MyPayPalWebChromeClient.class, __md_methods);
	}

	public CustomPayPalWebViewRenderer_MyPayPalWebChromeClient ()
	{
		super ();
		// Only an instance of exactly this class activates here, with no constructor arguments.
		if (getClass () == CustomPayPalWebViewRenderer_MyPayPalWebChromeClient.class) {
			mono.android.TypeManager.Activate ("GuitarCenterNativeApp.Droid.CustomPayPalWebViewRenderer+MyPayPalWebChromeClient, GuitarCenterNativeApp.Droid.Shared", "", this, new java.lang.Object[]  { });
		}
	}


	@Override
	public boolean onConsoleMessage (android.webkit.ConsoleMessage message)
	{
		// Under WebChromeClient's contract, true marks the message as handled; false lets the
		// default handling run.
		return n_onConsoleMessage (message);
	}

	private native boolean n_onConsoleMessage (android.webkit.ConsoleMessage message);

	/**
	 * Created on first add; it keeps strong references, and duplicates are kept as separate
	 * entries.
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
