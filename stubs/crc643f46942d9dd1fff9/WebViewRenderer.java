// Stand-in for the Java peer of the Xamarin.Forms Android web view renderer, which Xamarin generates
// from its managed assembly when the app is built and no registry serves. A plain Android view with
// the constructors that the subclasses call; the managed renderer does the rendering.
package crc643f46942d9dd1fff9;

/**
 * These constructors only pass their arguments to FrameLayout, and the class does not implement
 * IGCUserPeer. The Xamarin.Android peer of the web view renderer implements it and activates its
 * managed type when the object is exactly that class.
 */
public class WebViewRenderer
	extends android.widget.FrameLayout
{
	public WebViewRenderer (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
	}

	public WebViewRenderer (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
	}

	public WebViewRenderer (android.content.Context context)
	{
		super (context);
	}
}
