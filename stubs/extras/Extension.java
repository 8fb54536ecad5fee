// Stand-in for a library's marker interface that app.fid.ProcessLock implements; it has no members.
package extras;

public interface Extension {
}
