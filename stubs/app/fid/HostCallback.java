// Stand-in for the callback a host node's owner hands it (kind 3: the owner, app.fid.ProcessLock
// tag 0, and its host). Nothing calls a member of it; it keeps the two it is made with.
package app.fid;

import layout.HostNode;

public final class HostCallback {
    public final Object owner;
    public final HostNode host;
    public final int kind;

    public HostCallback(Object owner, HostNode host, int kind) {
        this.owner = owner;
        this.host = host;
        this.kind = kind;
    }
}
