// Stand-in for a library's host node, which app.fid.ProcessLock (tag 0) pairs with a callback.
// No member of it is called.
package layout;

public interface HostNode {
}
