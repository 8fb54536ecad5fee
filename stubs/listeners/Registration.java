// Stand-in for Play services' listener registration (RegisterListenerMethod), which
// app.fid.ProcessLock (tag 11) keeps with its holder key. No member of it is called.
package listeners;

public interface Registration {
}
