/*
 * Holds the session's TimeSyncer and an emitter, changes, which TimeZoneDataModel.send feeds with
 * each new offset; offsetMillis reads the offset from the syncer on each call.
 */
package app.timezonedata;

import io.reactivex.rxjava3.subjects.h_2;

import time.TimeSyncer;

/**
 * The offset of the server's clock from the device's (the session's TimeSyncer), and its changes:
 * each new offset once a time sync has answered.
 */
public final class ClockOffset {
    public final TimeSyncer syncer;
    public final h_2 changes = new h_2();

    public ClockOffset(TimeSyncer syncer) {
        this.syncer = syncer;
    }

    /** Server time minus device time (ms); 0 until a time sync has answered. */
    public final long offsetMillis() {
        return syncer.getOffset();
    }
}
