/*
 * Gathers the session's pieces at construction and sends time syncs. send stamps the syncer's
 * request time and sends the ping. On the Pong it stamps the response time and computes the offset
 * under the syncer's lock, then publishes the offset to clockOffset.changes and the Pong to
 * syncResults.
 */
package app.timezonedata;

import app.core.Clock;
import app.handler.OrderChannelController;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.h_2;

import messages.Pong;

import protocol.Message;

import time.TimeSyncer;

/**
 * What the time zone page's presenter (app.timezone.TimeZoneMismatchPresenter) reads from the
 * session: the driver's profile as the server sent it (its time zone offset), the app's clock, the
 * offset of the server's clock, the time syncs' answers and the profile's updates. A time sync is
 * a ping (6) with the time it is sent; the server's Pong (7) gives it back with the server's time,
 * from which the session's TimeSyncer keeps the offset (the server's time at the middle of the
 * round trip minus the device's).
 */
public final class TimeZoneDataModel {
    /** The Pong (7) answers the ping (6). */
    public static final int ANSWER_ID = 7;

    public final OrderChannelController channel;
    public final Object serverProfile;
    public final Clock clock;
    public final ClockOffset clockOffset;
    public final h_2 syncResults = new h_2();
    public final Observable profileUpdates;

    public TimeZoneDataModel(OrderChannelController channel) {
        this.channel = channel;
        // This field keeps the profile the channel held at construction; profileUpdates is the
        // channel's profileSubject.
        this.serverProfile = channel.profile;
        this.clock = channel.clock;
        this.clockOffset = new ClockOffset(channel.converter);
        this.profileUpdates = channel.profileSubject;
    }

    /**
     * Sends a time sync; false, and nothing sent, while the session has no connection. Its answer
     * sets the clock's offset, then goes to syncResults.
     */
    public final boolean send(Message request) {
        if (!channel.isConnected()) {
            return false;
        }
        TimeSyncer syncer = channel.converter;
        synchronized (syncer) {
            // The request time is stamped under the syncer's lock before the ping goes out.
            syncer.lastRequestTime = clock.now();
        }
        channel.api.request(request, ANSWER_ID).subscribe(answer -> {
            Pong pong = (Pong) answer;
            long now = clock.now();
            long offset;
            synchronized (syncer) {
                syncer.lastResponseTime = now;
                // Example: a ping at 1000 that is answered at 1200 with a server time of 5100
                // gives a midpoint of 1100 and an offset of 4000. The long division truncates, so
                // an odd sum loses half a millisecond.
                syncer.offset = pong.time - (pong.pingTime + now) / 2;
                offset = syncer.offset;
            }
            // The offset is published before the Pong, so a syncResults subscriber runs after
            // changes has received the new offset.
            clockOffset.changes.onNext(offset);
            syncResults.onNext(pong);
        });
        return true;
    }
}
