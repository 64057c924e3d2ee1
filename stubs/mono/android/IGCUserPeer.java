// Stand-in for the Xamarin.Android runtime's IGCUserPeer, which no registry serves: the interface
// through which the runtime's GC bridge keeps and drops a Java peer's references.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (java.lang.Object obj);
	void monodroidClearReferences ();
}
