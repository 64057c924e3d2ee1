/*
 * Runs every peer once and prints a report instead of asserting. run builds the three renderers
 * and gives two of them to browse, each with its own pair of clients. It then walks all seven
 * peers, looks up what each class stored at load and what each object's constructor stored, and
 * calls both reference methods. browse sends each callback through the client the WebView holds,
 * using the fixed request and error that the helpers at the end build and that PeersTest also
 * uses.
 */
package ixsatix;

/**
 * The start: does the host's part for the peers, under Robolectric. It builds the renderers as
 * Xamarin.Forms would, their clients as the managed renderers would, calls the clients as a WebView
 * would and the references as the runtime's GC bridge would, and prints what each peer registered,
 * how it was activated and what each callback answered. Run it with
 * mvn -B test -Dtest=Example -Dsurefire.failIfNoSpecifiedTests=false [-Durl=...]
 */
@org.junit.runner.RunWith (org.robolectric.RobolectricTestRunner.class)
public class Example
{
	@org.junit.Test
	public void run ()
	{
		android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication ();
		java.lang.String url = java.lang.System.getProperty ("url", "https://example.com/");

		CustomWebViewRenderer web = new CustomWebViewRenderer (context);
		CustomPayPalWebViewRenderer payPal = new CustomPayPalWebViewRenderer (context);
		DoneEntryRenderer entry = new DoneEntryRenderer (context);
		// Copied into an ArrayList because List.of gives an immutable list and browse's results
		// are appended to it.
		java.util.List<mono.android.IGCUserPeer> peers = new java.util.ArrayList<> (java.util.List.of (web, payPal, entry));
		// Each web client is given the renderer it belongs to, and that renderer becomes the one
		// argument of the client's activation.
		peers.addAll (browse (context, new CustomWebViewRenderer_CustomWebViewClient (web), new CustomWebViewRenderer_MyWebChromeClient (), url));
		peers.addAll (browse (context, new CustomPayPalWebViewRenderer_CustomPayPalWebViewClient (payPal), new CustomPayPalWebViewRenderer_MyPayPalWebChromeClient (), url));

		for (mono.android.IGCUserPeer peer : peers) {
			// Looked up by exact class; a peer whose class never registered would give null here
			// and a NullPointerException on the next line.
			mono.android.Runtime.Registration registration = mono.android.Runtime.registered.get (peer.getClass ());
			System.out.println (peer.getClass ().getName () + ": registered " + registration.managedType () + " with " + registration.methods ().size () + " natives");
			// The activation map is keyed by object identity, so each peer lists only what its own
			// construction activated.
			for (mono.android.TypeManager.Activation activation : mono.android.TypeManager.activations.get (peer))
				System.out.println ("  activated " + activation.typeName () + " (" + java.lang.String.join (" : ", activation.parameterTypes ()) + ")");
			// Adding and then clearing leaves each peer holding an empty list, not null.
			peer.monodroidAddReference (context);
			peer.monodroidClearReferences ();
		}
		System.out.println ("GC bridge: added and cleared a reference on " + peers.size () + " peers");
	}

	/** Sets both clients on a WebView, loads url and calls each callback once, as the WebView would. */
	static java.util.List<mono.android.IGCUserPeer> browse (android.content.Context context, android.webkit.WebViewClient client, android.webkit.WebChromeClient chrome, java.lang.String url)
	{
		android.webkit.WebView view = new android.webkit.WebView (context);
		view.setWebViewClient (client);
		view.setWebChromeClient (chrome);
		view.loadUrl (url);
		// Read back from the view so every call goes to the client the WebView actually holds.
		android.webkit.WebViewClient called = view.getWebViewClient ();
		android.webkit.WebResourceRequest request = request (url);
		System.out.println (client.getClass ().getName () + " on " + url + ":");
		// A null favicon stands for a page that has no icon.
		called.onPageStarted (view, url, null);
		System.out.println ("  onPageStarted: returned");
		// Both overloads of each callback are called, since a client may override either one
		// separately.
		System.out.println ("  shouldOverrideUrlLoading (request): " + called.shouldOverrideUrlLoading (view, request));
		System.out.println ("  shouldOverrideUrlLoading (url): " + called.shouldOverrideUrlLoading (view, url));
		System.out.println ("  shouldInterceptRequest (request): " + called.shouldInterceptRequest (view, request));
		System.out.println ("  shouldInterceptRequest (url): " + called.shouldInterceptRequest (view, url));
		called.onPageFinished (view, url);
		System.out.println ("  onPageFinished: returned");
		called.onReceivedError (view, request, error ());
		System.out.println ("  onReceivedError: returned");
		android.webkit.ConsoleMessage message = new android.webkit.ConsoleMessage ("hello", url, 1, android.webkit.ConsoleMessage.MessageLevel.LOG);
		System.out.println (chrome.getClass ().getName () + " onConsoleMessage: " + view.getWebChromeClient ().onConsoleMessage (message));
		// The casts need both clients to implement IGCUserPeer; one that did not would throw
		// ClassCastException.
		return java.util.List.of ((mono.android.IGCUserPeer) client, (mono.android.IGCUserPeer) chrome);
	}

	/** A main-frame GET of url, as a WebView hands it to its client. */
	static android.webkit.WebResourceRequest request (java.lang.String url)
	{
		// Every value is fixed except the parsed url. Each call returns a new object that compares
		// by identity, so a test must reuse the one it passed to match it against recorded calls.
		return new android.webkit.WebResourceRequest () {
			public android.net.Uri getUrl () { return android.net.Uri.parse (url); }
			public boolean isForMainFrame () { return true; }
			public boolean isRedirect () { return false; }
			public boolean hasGesture () { return false; }
			public java.lang.String getMethod () { return "GET"; }
			public java.util.Map<java.lang.String, java.lang.String> getRequestHeaders () { return java.util.Map.of (); }
		};
	}

	/** A failed host lookup, as a WebView reports it. */
	static android.webkit.WebResourceError error ()
	{
		// Always the same code and description; the description text is only carried along, never
		// parsed.
		return new android.webkit.WebResourceError () {
			public int getErrorCode () { return android.webkit.WebViewClient.ERROR_HOST_LOOKUP; }
			public java.lang.CharSequence getDescription () { return "net::ERR_NAME_NOT_RESOLVED"; }
		};
	}
}
