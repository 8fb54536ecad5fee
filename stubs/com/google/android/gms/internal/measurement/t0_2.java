// Stand-in for Play services' measurement task under its shrunk name t0_2 (kind 0: set the user
// id of the client).
package com.google.android.gms.internal.measurement;

public final class t0_2 implements Runnable {
    private final f1_2 client;
    private final String id;

    public t0_2(f1_2 client, String id, int kind) {
        this.client = client;
        this.id = id;
    }

    @Override
    public void run() {
        client.userId = id;
    }
}
