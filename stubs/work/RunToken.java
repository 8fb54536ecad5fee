// Stand-in for WorkManager's StartStopToken: the token a run of one work spec generation holds.
package work;

import app.fid.GenerationalId;

public final class RunToken {
    public final GenerationalId id;

    public RunToken(GenerationalId id) {
        this.id = id;
    }
}
