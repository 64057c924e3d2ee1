/*
 * Sends every page event of a web view to a managed .NET object. The class is registered once with
 * the Mono runtime when it loads. A constructor, with or without the owning renderer, creates the
 * managed peer. After that, each WebViewClient override forwards its arguments to a native method
 * implemented on the managed side: request interception, URL override, page start and finish, and
 * load errors. refList holds Java objects the peer must keep alive.
 */
package ixsatix;

public class CustomWebViewRenderer_CustomWebViewClient
	extends android.webkit.WebViewClient
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Each line has the form nativeName:signature:handler getter; for example
		// (WebView;WebResourceRequest)Z is a two-argument method returning boolean.
		__md_methods = 
			"n_shouldInterceptRequest:(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;)Landroid/webkit/WebResourceResponse;:GetShouldInterceptRequest_Landroid_webkit_WebView_Landroid_webkit_WebResourceRequest_Handler\n" +
			"n_shouldInterceptRequest:(Landroid/webkit/WebView;Ljava/lang/String;)Landroid/webkit/WebResourceResponse;:GetShouldInterceptRequest_Landroid_webkit_WebView_Ljava_lang_String_Handler\n" +
			"n_shouldOverrideUrlLoading:(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;)Z:GetShouldOverrideUrlLoading_Landroid_webkit_WebView_Landroid_webkit_WebResourceRequest_Handler\n" +
			"n_shouldOverrideUrlLoading:(Landroid/webkit/WebView;Ljava/lang/String;)Z:GetShouldOverrideUrlLoading_Landroid_webkit_WebView_Ljava_lang_String_Handler\n" +
			"n_onPageFinished:(Landroid/webkit/WebView;Ljava/lang/String;)V:GetOnPageFinished_Landroid_webkit_WebView_Ljava_lang_String_Handler\n" +
			"n_onPageStarted:(Landroid/webkit/WebView;Ljava/lang/String;Landroid/graphics/Bitmap;)V:GetOnPageStarted_Landroid_webkit_WebView_Ljava_lang_String_Landroid_graphics_Bitmap_Handler\n" +
			"n_onReceivedError:(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;Landroid/webkit/WebResourceError;)V:GetOnReceivedError_Landroid_webkit_WebView_Landroid_webkit_WebResourceRequest_Landroid_webkit_WebResourceError_Handler\n" +
			"";
		// Executes at class load, so the bindings exist before the first constructor or callback
		// runs.
		mono.android.Runtime.register ("GuitarCenterNativeApp.Droid.CustomWebViewRenderer+CustomWebViewClient, GuitarCenterNativeApp.Droid.Shared", CustomWebViewRenderer_CustomWebViewClient.class, __md_methods);
	}

	public CustomWebViewRenderer_CustomWebViewClient ()
	{
		super ();
		// Skipped for Java subclasses, which activate their own managed type.
		if (getClass () == CustomWebViewRenderer_CustomWebViewClient.class) {
			mono.android.TypeManager.Activate ("GuitarCenterNativeApp.Droid.CustomWebViewRenderer+CustomWebViewClient, GuitarCenterNativeApp.Droid.Shared", "", this, new java.lang.Object[]  { });
		}
	}


	public CustomWebViewRenderer_CustomWebViewClient (ixsatix.CustomWebViewRenderer renderer)
	{
		super ();
		if (getClass () == CustomWebViewRenderer_CustomWebViewClient.class) {
			// Names the renderer type as the only parameter, so the managed constructor that takes
			// a renderer receives this one argument.
			mono.android.TypeManager.Activate ("GuitarCenterNativeApp.Droid.CustomWebViewRenderer+CustomWebViewClient, GuitarCenterNativeApp.Droid.Shared", "GuitarCenterNativeApp.Droid.CustomWebViewRenderer, GuitarCenterNativeApp.Droid.Shared", this, new java.lang.Object[] { renderer });
		}
	}


	@Override
	public android.webkit.WebResourceResponse shouldInterceptRequest (android.webkit.WebView view, android.webkit.WebResourceRequest request)
	{
		// Returns the managed handler's response unchanged; a null response leaves WebView to
		// fetch the resource itself.
		return n_shouldInterceptRequest (view, request);
	}

	private native android.webkit.WebResourceResponse n_shouldInterceptRequest (android.webkit.WebView view, android.webkit.WebResourceRequest request);


	@Override
	public android.webkit.WebResourceResponse shouldInterceptRequest (android.webkit.WebView view, java.lang.String url)
	{
		// The URL-string variant, forwarded like the request form.
		return n_shouldInterceptRequest (view, url);
	}

	private native android.webkit.WebResourceResponse n_shouldInterceptRequest (android.webkit.WebView view, java.lang.String url);


	@Override
	public boolean shouldOverrideUrlLoading (android.webkit.WebView view, android.webkit.WebResourceRequest request)
	{
		// A true result stops WebView from loading the URL; false lets the load go ahead.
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
		// bitmap is passed through as received, including null.
		n_onPageStarted (view, url, bitmap);
	}

	private native void n_onPageStarted (android.webkit.WebView view, java.lang.String url, android.graphics.Bitmap bitmap);


	@Override
	public void onReceivedError (android.webkit.WebView view, android.webkit.WebResourceRequest request, android.webkit.WebResourceError error)
	{
		// Only forwards the error; nothing is retried or logged on this side.
		n_onReceivedError (view, request, error);
	}

	private native void n_onReceivedError (android.webkit.WebView view, android.webkit.WebResourceRequest request, android.webkit.WebResourceError error);

	/**
	 * Allocated lazily; holds strong references to added objects, one entry per add, so adding the
	 * same object twice holds it twice.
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
		// A clear before any add is a no-op.
		if (refList != null)
			refList.clear ();
	}
}
