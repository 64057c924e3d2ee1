/*
 * Checks, under Robolectric, the three jobs of every peer. Loading a class must bind the expected
 * natives, each construction must activate exactly one managed peer with that constructor's own
 * arguments, and WebView callbacks must reach the natives in order and return their answers.
 * Shadows replace the n_ methods of the four clients: each records its call in the shared calls
 * list and returns a value no default would give, true or the one response object, so a passing
 * assertion proves the call went through. calls is cleared before each test, while the
 * registration and activation maps stay static, so tests look entries up by class or by object
 * identity.
 */
package ixsatix;

/**
 * One test a job of the peers, built and called as Android, the managed renderers and the runtime
 * build and call them.
 */
@org.junit.runner.RunWith (org.robolectric.RobolectricTestRunner.class)
@org.robolectric.annotation.Config (shadows = { PeersTest.WebClient.class, PeersTest.PayPalWebClient.class, PeersTest.ChromeClient.class, PeersTest.PayPalChromeClient.class })
public class PeersTest extends org.junit.Assert
{
	/** The managed side behind the natives: each call is recorded and answered with what no default would be. */
	static final java.util.List<java.util.List<java.lang.Object>> calls = new java.util.ArrayList<> ();
	// One shared instance, so assertSame can tell a forwarded answer from any other response; its
	// null stream is never read.
	static final android.webkit.WebResourceResponse response = new android.webkit.WebResourceResponse ("text/plain", "UTF-8", null);

	// Records the call as a list, label first, then the arguments, and returns the given answer.
	// For example, n_onPageStarted records ["started", view, url, bitmap]. For void natives the
	// answer is null and is ignored.
	static <T> T answer (T answer, java.lang.Object... call)
	{
		calls.add (java.util.Arrays.asList (call));
		return answer;
	}

	// Takes effect only because it is listed in the class's Config; each @Implementation stands in
	// for the client method with the same name and parameters.
	@org.robolectric.annotation.Implements (CustomWebViewRenderer_CustomWebViewClient.class)
	public static class WebClient
	{
		@org.robolectric.annotation.Implementation protected android.webkit.WebResourceResponse n_shouldInterceptRequest (android.webkit.WebView view, android.webkit.WebResourceRequest request) { return answer (response, "intercept", view, request); }
		@org.robolectric.annotation.Implementation protected android.webkit.WebResourceResponse n_shouldInterceptRequest (android.webkit.WebView view, java.lang.String url) { return answer (response, "intercept", view, url); }
		@org.robolectric.annotation.Implementation protected boolean n_shouldOverrideUrlLoading (android.webkit.WebView view, android.webkit.WebResourceRequest request) { return answer (true, "override", view, request); }
		@org.robolectric.annotation.Implementation protected boolean n_shouldOverrideUrlLoading (android.webkit.WebView view, java.lang.String url) { return answer (true, "override", view, url); }
		@org.robolectric.annotation.Implementation protected void n_onPageFinished (android.webkit.WebView view, java.lang.String url) { answer (null, "finished", view, url); }
		@org.robolectric.annotation.Implementation protected void n_onPageStarted (android.webkit.WebView view, java.lang.String url, android.graphics.Bitmap bitmap) { answer (null, "started", view, url, bitmap); }
		@org.robolectric.annotation.Implementation protected void n_onReceivedError (android.webkit.WebView view, android.webkit.WebResourceRequest request, android.webkit.WebResourceError error) { answer (null, "error", view, request, error); }
	}

	// Answers exactly as WebClient does, so assertClientWorks expects the same call list for both
	// clients.
	@org.robolectric.annotation.Implements (CustomPayPalWebViewRenderer_CustomPayPalWebViewClient.class)
	public static class PayPalWebClient
	{
		@org.robolectric.annotation.Implementation protected android.webkit.WebResourceResponse n_shouldInterceptRequest (android.webkit.WebView view, android.webkit.WebResourceRequest request) { return answer (response, "intercept", view, request); }
		@org.robolectric.annotation.Implementation protected android.webkit.WebResourceResponse n_shouldInterceptRequest (android.webkit.WebView view, java.lang.String url) { return answer (response, "intercept", view, url); }
		@org.robolectric.annotation.Implementation protected boolean n_shouldOverrideUrlLoading (android.webkit.WebView view, android.webkit.WebResourceRequest request) { return answer (true, "override", view, request); }
		@org.robolectric.annotation.Implementation protected boolean n_shouldOverrideUrlLoading (android.webkit.WebView view, java.lang.String url) { return answer (true, "override", view, url); }
		@org.robolectric.annotation.Implementation protected void n_onPageFinished (android.webkit.WebView view, java.lang.String url) { answer (null, "finished", view, url); }
		@org.robolectric.annotation.Implementation protected void n_onPageStarted (android.webkit.WebView view, java.lang.String url, android.graphics.Bitmap bitmap) { answer (null, "started", view, url, bitmap); }
		@org.robolectric.annotation.Implementation protected void n_onReceivedError (android.webkit.WebView view, android.webkit.WebResourceRequest request, android.webkit.WebResourceError error) { answer (null, "error", view, request, error); }
	}

	@org.robolectric.annotation.Implements (CustomWebViewRenderer_MyWebChromeClient.class)
	public static class ChromeClient
	{
		@org.robolectric.annotation.Implementation protected boolean n_onConsoleMessage (android.webkit.ConsoleMessage message) { return answer (true, "console", message); }
	}

	@org.robolectric.annotation.Implements (CustomPayPalWebViewRenderer_MyPayPalWebChromeClient.class)
	public static class PayPalChromeClient
	{
		@org.robolectric.annotation.Implementation protected boolean n_onConsoleMessage (android.webkit.ConsoleMessage message) { return answer (true, "console", message); }
	}

	// JUnit creates a new test object for each test, so this reads the application Robolectric has
	// set up for that test.
	private final android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication ();

	@org.junit.Before
	public void forget ()
	{
		// calls is static and shared by every shadow, so it must be emptied before each test for
		// the exact-list assertions to hold.
		calls.clear ();
	}

	private static java.lang.String managedType (java.lang.Class<?> peer)
	{
		// Throws NullPointerException for a class that never registered, which fails the calling
		// test.
		return mono.android.Runtime.registered.get (peer).managedType ();
	}

	private static mono.android.TypeManager.Activation onlyActivation (java.lang.Object peer)
	{
		// A null list, meaning the object was never activated, throws on size and so fails the
		// test.
		java.util.List<mono.android.TypeManager.Activation> activations = mono.android.TypeManager.activations.get (peer);
		assertEquals ("managed peers activated", 1, activations.size ());
		// The activation must name the same managed type the class registered at load.
		assertEquals (managedType (peer.getClass ()), activations.get (0).typeName ());
		return activations.get (0);
	}

	/** Built from code, by layout inflation and with a default style: one peer each time, handed the very arguments. */
	private void assertEachConstructionActivates (java.lang.Class<?> renderer) throws java.lang.Exception
	{
		// Built empty; only its identity matters, since the activation must pass on the very
		// object the constructor got.
		android.util.AttributeSet attrs = org.robolectric.Robolectric.buildAttributeSet ().build ();
		java.lang.Object[][] argumentLists = { { context }, { context, attrs }, { context, attrs, android.R.attr.webViewStyle } };
		java.lang.Class<?>[] parameters = { android.content.Context.class, android.util.AttributeSet.class, int.class };
		for (java.lang.Object[] arguments : argumentLists) {
			// copyOf trims the parameter types to the argument count, so one argument selects
			// (Context), two select (Context, AttributeSet) and three the full list, reaching a
			// different constructor on each pass.
			java.lang.Object view = renderer.getConstructor (java.util.Arrays.copyOf (parameters, arguments.length)).newInstance (arguments);
			mono.android.TypeManager.Activation activation = onlyActivation (view);
			// The type count must equal the argument count, so a constructor that activated with
			// another overload's type list fails here.
			assertEquals (arguments.length, activation.parameterTypes ().length);
			// The int style is boxed to Integer on both sides, so it matches by value.
			assertArrayEquals (arguments, activation.args ());
		}
	}

	@org.junit.Test
	public void webViewRendererActivatesOnePeerPerConstruction () throws java.lang.Exception
	{
		assertEachConstructionActivates (CustomWebViewRenderer.class);
	}

	@org.junit.Test
	public void payPalWebViewRendererActivatesOnePeerPerConstruction () throws java.lang.Exception
	{
		assertEachConstructionActivates (CustomPayPalWebViewRenderer.class);
	}

	@org.junit.Test
	public void doneEntryRendererActivatesOnePeerPerConstruction () throws java.lang.Exception
	{
		assertEachConstructionActivates (DoneEntryRenderer.class);
	}

	/** A subclass's own constructor activates its peer, so a peer's constructor must not. */
	@org.junit.Test
	public void onlyTheExactClassActivatesItsPeer ()
	{
		android.util.AttributeSet attrs = org.robolectric.Robolectric.buildAttributeSet ().build ();
		int style = android.R.attr.webViewStyle;
		// Anonymous subclasses, so getClass never equals the peer class and the peer's constructor
		// must skip activation.
		CustomWebViewRenderer web = new CustomWebViewRenderer (context) { };
		CustomPayPalWebViewRenderer payPal = new CustomPayPalWebViewRenderer (context) { };
		// Clients are included with both of their constructors, since each must skip activation in
		// a subclass as well.
		java.lang.Object[] subclasses = { web, new CustomWebViewRenderer (context, attrs) { }, new CustomWebViewRenderer (context, attrs, style) { },
			payPal, new CustomPayPalWebViewRenderer (context, attrs) { }, new CustomPayPalWebViewRenderer (context, attrs, style) { },
			new DoneEntryRenderer (context) { }, new DoneEntryRenderer (context, attrs) { }, new DoneEntryRenderer (context, attrs, style) { },
			new CustomWebViewRenderer_CustomWebViewClient () { }, new CustomWebViewRenderer_CustomWebViewClient (web) { },
			new CustomPayPalWebViewRenderer_CustomPayPalWebViewClient () { }, new CustomPayPalWebViewRenderer_CustomPayPalWebViewClient (payPal) { },
			new CustomWebViewRenderer_MyWebChromeClient () { }, new CustomPayPalWebViewRenderer_MyPayPalWebChromeClient () { } };
		// The message is the peer class name, so a failure shows which peer activated; null means
		// nothing was recorded for that object.
		for (java.lang.Object subclass : subclasses)
			assertNull (subclass.getClass ().getSuperclass ().getName (), mono.android.TypeManager.activations.get (subclass));
	}

	/** All seven natives bound at class load, activated with its renderer, each callback forwarded as a WebView calls it. */
	private void assertClientWorks (android.webkit.WebViewClient client, java.lang.Object renderer)
	{
		// Natives are found by the n_ prefix on methods declared in the class itself, not by the
		// native modifier, which Robolectric's instrumentation may drop.
		java.util.Set<java.lang.reflect.Method> natives = java.util.Arrays.stream (client.getClass ().getDeclaredMethods ())
			.filter (method -> method.getName ().startsWith ("n_"))
			.collect (java.util.stream.Collectors.toSet ());
		// Seven: two overloads each of shouldInterceptRequest and shouldOverrideUrlLoading, plus
		// onPageStarted, onPageFinished and onReceivedError, matching the shadows.
		assertEquals (7, natives.size ());
		// Compared as sets, so the order of the method table does not matter, but a missing or
		// extra entry fails.
		assertEquals (natives, java.util.Set.copyOf (mono.android.Runtime.registered.get (client.getClass ()).methods ()));

		mono.android.TypeManager.Activation activation = onlyActivation (client);
		// The client's only activation argument is its renderer, typed as the renderer's
		// registered managed type.
		assertArrayEquals (new java.lang.String[] { managedType (renderer.getClass ()) }, activation.parameterTypes ());
		assertArrayEquals (new java.lang.Object[] { renderer }, activation.args ());

		android.webkit.WebView view = new android.webkit.WebView (context);
		view.setWebViewClient (client);
		android.webkit.WebViewClient called = view.getWebViewClient ();
		java.lang.String url = "https://example.com/";
		android.webkit.WebResourceRequest request = Example.request (url);
		android.webkit.WebResourceError error = Example.error ();
		// A real 1x1 bitmap, unlike Example's null, so the recorded call proves the favicon is
		// passed on.
		android.graphics.Bitmap favicon = android.graphics.Bitmap.createBitmap (1, 1, android.graphics.Bitmap.Config.ARGB_8888);
		called.onPageStarted (view, url, favicon);
		assertTrue (called.shouldOverrideUrlLoading (view, request));
		assertTrue (called.shouldOverrideUrlLoading (view, url));
		assertSame (response, called.shouldInterceptRequest (view, request));
		assertSame (response, called.shouldInterceptRequest (view, url));
		called.onPageFinished (view, url);
		called.onReceivedError (view, request, error);
		// The list must match the order of the calls above exactly, and each recorded view,
		// request, error and favicon must be the same object that was passed.
		assertEquals (java.util.List.of (java.util.List.of ("started", view, url, favicon),
			java.util.List.of ("override", view, request), java.util.List.of ("override", view, url),
			java.util.List.of ("intercept", view, request), java.util.List.of ("intercept", view, url),
			java.util.List.of ("finished", view, url), java.util.List.of ("error", view, request, error)), calls);
	}

	@org.junit.Test
	public void webViewClientBindsActivatesAndForwards ()
	{
		CustomWebViewRenderer renderer = new CustomWebViewRenderer (context);
		assertClientWorks (new CustomWebViewRenderer_CustomWebViewClient (renderer), renderer);
	}

	@org.junit.Test
	public void payPalWebViewClientBindsActivatesAndForwards ()
	{
		CustomPayPalWebViewRenderer renderer = new CustomPayPalWebViewRenderer (context);
		assertClientWorks (new CustomPayPalWebViewRenderer_CustomPayPalWebViewClient (renderer), renderer);
	}

	private void assertChromeClientWorks (android.webkit.WebChromeClient client) throws java.lang.Exception
	{
		// Chrome clients are activated with no arguments, unlike the web clients, which take their
		// renderer.
		assertEquals (0, onlyActivation (client).parameterTypes ().length);
		java.lang.reflect.Method console = client.getClass ().getDeclaredMethod ("n_onConsoleMessage", android.webkit.ConsoleMessage.class);
		// Exactly one native is bound, so a plain list comparison is enough.
		assertEquals (java.util.List.of (console), mono.android.Runtime.registered.get (client.getClass ()).methods ());
		android.webkit.ConsoleMessage message = new android.webkit.ConsoleMessage ("hello", "https://example.com/", 1, android.webkit.ConsoleMessage.MessageLevel.LOG);
		// true can only come from the shadow, since WebChromeClient's own onConsoleMessage returns
		// false.
		assertTrue (client.onConsoleMessage (message));
		assertEquals (java.util.List.of (java.util.List.of ("console", message)), calls);
	}

	@org.junit.Test
	public void webChromeClientForwardsConsoleMessages () throws java.lang.Exception
	{
		assertChromeClientWorks (new CustomWebViewRenderer_MyWebChromeClient ());
	}

	@org.junit.Test
	public void payPalWebChromeClientForwardsConsoleMessages () throws java.lang.Exception
	{
		assertChromeClientWorks (new CustomPayPalWebViewRenderer_MyPayPalWebChromeClient ());
	}

	/** As the GC bridge calls them: clearing before any add does nothing, adds are kept, clearing empties the list. */
	@org.junit.Test
	public void everyPeerKeepsAndClearsReferences () throws java.lang.Exception
	{
		CustomWebViewRenderer web = new CustomWebViewRenderer (context);
		CustomPayPalWebViewRenderer payPal = new CustomPayPalWebViewRenderer (context);
		mono.android.IGCUserPeer[] peers = { web, payPal, new DoneEntryRenderer (context),
			new CustomWebViewRenderer_CustomWebViewClient (web), new CustomPayPalWebViewRenderer_CustomPayPalWebViewClient (payPal),
			new CustomWebViewRenderer_MyWebChromeClient (), new CustomPayPalWebViewRenderer_MyPayPalWebChromeClient () };
		for (mono.android.IGCUserPeer peer : peers) {
			// getDeclaredField looks only at the exact class, so each peer must declare its own
			// refList or the test fails with NoSuchFieldException.
			java.lang.reflect.Field refList = peer.getClass ().getDeclaredField ("refList");
			refList.setAccessible (true);
			peer.monodroidClearReferences ();
			// Clearing before any add must not create the list.
			assertNull (refList.get (peer));
			peer.monodroidAddReference (context);
			peer.monodroidAddReference (web);
			// Both adds are kept, in order; the same object may be held by several peers.
			assertEquals (java.util.List.of (context, web), refList.get (peer));
			peer.monodroidClearReferences ();
			// Clearing leaves an empty list rather than going back to null.
			assertEquals (java.util.List.of (), refList.get (peer));
		}
	}
}
