/*
 * Hands a web view's page callbacks from Android to a managed .NET object. The static block
 * registers this class and its method table with the Mono runtime. Each constructor asks the
 * runtime to create the matching managed object. Each WebViewClient override passes its arguments
 * unchanged to a native method whose body is the managed handler, and refList keeps added Java
 * objects reachable while the peer needs them.
 */
package ixsatix;

public class CustomPayPalWebViewRenderer_CustomPayPalWebViewClient
	extends android.webkit.WebViewClient
	implements
		mono.android.IGCUserPeer
{
	/**
	 * Newline-separated entries, each of the form nativeName:JNI signature:handler getter; the
	 * trailing empty string only closes the concatenation.
	 */
	public static final String __md_methods;
	static {
		// For example, the onPageFinished entry has signature (WebView;String)V, where V marks a
		// void return, while both shouldOverrideUrlLoading entries end in Z, a boolean; each of
		// the seven entries pairs with one native declaration below by name and signature.
		__md_methods = 
			"n_shouldInterceptRequest:(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;)Landroid/webkit/WebResourceResponse;:GetShouldInterceptRequest_Landroid_webkit_WebView_Landroid_webkit_WebResourceRequest_Handler\n" +
			"n_shouldInterceptRequest:(Landroid/webkit/WebView;Ljava/lang/String;)Landroid/webkit/WebResourceResponse;:GetShouldInterceptRequest_Landroid_webkit_WebView_Ljava_lang_String_Handler\n" +
			"n_shouldOverrideUrlLoading:(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;)Z:GetShouldOverrideUrlLoading_Landroid_webkit_WebView_Landroid_webkit_WebResourceRequest_Handler\n" +
			"n_shouldOverrideUrlLoading:(Landroid/webkit/WebView;Ljava/lang/String;)Z:GetShouldOverrideUrlLoading_Landroid_webkit_WebView_Ljava_lang_String_Handler\n" +
			"n_onPageFinished:(Landroid/webkit/WebView;Ljava/lang/String;)V:GetOnPageFinished_Landroid_webkit_WebView_Ljava_lang_String_Handler\n" +
			"n_onPageStarted:(Landroid/webkit/WebView;Ljava/lang/String;Landroid/graphics/Bitmap;)V:GetOnPageStarted_Landroid_webkit_WebView_Ljava_lang_String_Landroid_graphics_Bitmap_Handler\n" +
			"n_onReceivedError:(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;Landroid/webkit/WebResourceError;)V:GetOnReceivedError_Landroid_webkit_WebView_Landroid_webkit_WebResourceRequest_Landroid_webkit_WebResourceError_Handler\n" +
			"";
		// Runs once when the class loads, before any instance exists, and ties the managed type
		// name to this class and to the method table above.
		mono.android.Runtime.register ("GuitarCenterNativeApp.Droid.CustomPayPalWebViewRenderer+CustomPayPalWebViewClient, GuitarCenterNativeApp.Droid.Shared", CustomPayPalWebViewRenderer_CustomPayPalWebViewClient.class, __md_methods);
	}

	public CustomPayPalWebViewRenderer_CustomPayPalWebViewClient ()
	{
		super ();
		// Activation runs only when the object is exactly this class; a Java subclass skips it
		// here and is left to its own constructor.
		if (getClass () == CustomPayPalWebViewRenderer_CustomPayPalWebViewClient.class) {
			// The empty parameter-type string selects the managed constructor that takes no
			// arguments.
			mono.android.TypeManager.Activate ("GuitarCenterNativeApp.Droid.CustomPayPalWebViewRenderer+CustomPayPalWebViewClient, GuitarCenterNativeApp.Droid.Shared", "", this, new java.lang.Object[]  { });
		}
	}


	public CustomPayPalWebViewRenderer_CustomPayPalWebViewClient (ixsatix.CustomPayPalWebViewRenderer renderer)
	{
		super ();
		if (getClass () == CustomPayPalWebViewRenderer_CustomPayPalWebViewClient.class) {
			// The second string names the renderer type as the single parameter, so the managed
			// constructor taking a renderer is chosen and renderer is passed along as the one
			// argument.
			mono.android.TypeManager.Activate ("GuitarCenterNativeApp.Droid.CustomPayPalWebViewRenderer+CustomPayPalWebViewClient, GuitarCenterNativeApp.Droid.Shared", "GuitarCenterNativeApp.Droid.CustomPayPalWebViewRenderer, GuitarCenterNativeApp.Droid.Shared", this, new java.lang.Object[] { renderer });
		}
	}


	@Override
	public android.webkit.WebResourceResponse shouldInterceptRequest (android.webkit.WebView view, android.webkit.WebResourceRequest request)
	{
		// The managed handler's result goes back to WebView as is; under WebViewClient's contract
		// a null result lets the request load normally.
		return n_shouldInterceptRequest (view, request);
	}

	private native android.webkit.WebResourceResponse n_shouldInterceptRequest (android.webkit.WebView view, android.webkit.WebResourceRequest request);


	@Override
	public android.webkit.WebResourceResponse shouldInterceptRequest (android.webkit.WebView view, java.lang.String url)
	{
		// Older URL-string form of the same callback, forwarded the same way so both WebView call
		// paths reach managed code.
		return n_shouldInterceptRequest (view, url);
	}

	private native android.webkit.WebResourceResponse n_shouldInterceptRequest (android.webkit.WebView view, java.lang.String url);


	@Override
	public boolean shouldOverrideUrlLoading (android.webkit.WebView view, android.webkit.WebResourceRequest request)
	{
		// Under WebViewClient's contract, true tells WebView the app has handled the URL and it
		// should not load it; false lets it load.
		return n_shouldOverrideUrlLoading (view, request);
	}

	private native boolean n_shouldOverrideUrlLoading (android.webkit.WebView view, android.webkit.WebResourceRequest request);


	@Override
	public boolean shouldOverrideUrlLoading (android.webkit.WebView view, java.lang.String url)
	{
		return n_shouldOverrideUrlLoading (view, url);
	}

	private native boolean n_shouldOverrideUrlLoading (android.webkit.WebView view, java.lang.String url);


	@Override
	public void onPageFinished (android.webkit.WebView view, java.lang.String url)
	{
		n_onPageFinished (view, url);
	}

	private native void n_onPageFinished (android.webkit.WebView view, java.lang.String url);


	@Override
	public void onPageStarted (android.webkit.WebView view, java.lang.String url, android.graphics.Bitmap bitmap)
	{
		n_onPageStarted (view, url, bitmap);
	}

	private native void n_onPageStarted (android.webkit.WebView view, java.lang.String url, android.graphics.Bitmap bitmap);


	@Override
	public void onReceivedError (android.webkit.WebView view, android.webkit.WebResourceRequest request, android.webkit.WebResourceError error)
	{
		// Load failures are passed on without any handling on the Java side.
		n_onReceivedError (view, request, error);
	}

	private native void n_onReceivedError (android.webkit.WebView view, android.webkit.WebResourceRequest request, android.webkit.WebResourceError error);

	/**
	 * Created on first add; holds strong references so each added object stays reachable from this
	 * peer until cleared.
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
		// Clearing before any add does nothing; after clearing, the empty list is kept for later
		// adds.
		if (refList != null)
			refList.clear ();
	}
}
