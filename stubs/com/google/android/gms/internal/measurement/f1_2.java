// Stand-in for Play services' measurement client under its shrunk name f1_2: b runs a task of
// the client (here at once); it keeps the user id that a t0_2 task sets.
package com.google.android.gms.internal.measurement;

public final class f1_2 {
    public volatile String userId;

    public void b(Runnable task) {
        task.run();
    }
}
