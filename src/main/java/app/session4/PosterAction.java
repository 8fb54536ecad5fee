/*
 * When run, sends the poster's last known location through its owner, but only if a location is
 * kept and the owner reports a connection.
 */
package app.session4;

import controller.OutgoingMessage;

import io.reactivex.rxjava3.functions.Action;

import model.LocationMessage;

import posting.LocationPoster;

/**
 * The location poster's start (kind 0): the last location kept while disconnected goes out once
 * the session starts on an open connection.
 */
public final class PosterAction implements Action {
    public final LocationPoster poster;
    public final int kind;

    public PosterAction(LocationPoster poster, int kind) {
        this.poster = poster;
        this.kind = kind;
    }

    @Override
    public void run() {
        AbstractSessionController owner = poster.owner;
        // With no stored location nothing is built, and while disconnected nothing is posted.
        // lastLocation is not cleared, so it is still there for a later run.
        if (poster.lastLocation != null && owner.isConnected()) {
            owner.post(new OutgoingMessage(new LocationMessage(poster.lastLocation)));
        }
    }
}
