// Stand-in for Play services' ListenerHolder.ListenerKey, which app.fid.ProcessLock (tag 11) keeps
// with its registration. No member of it is called.
package listeners;

public interface HolderKey {
}
