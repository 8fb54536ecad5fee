/*
 * Runs an offer screen step, chosen by kind, once the screen's card is hidden. Only kind 25 is
 * handled: it passes the offer and true to the helper's p.
 */
package transitions;

import androidx.emoji2.text.s_2;

/**
 * What an offer screen runs once its shown card is hidden, by kind: 25 shows the next offer on a
 * new card, sliding in.
 */
public final class DeferredAction implements Runnable {
    public final s_2 helper;
    public final int kind;
    public final Object offer;

    public DeferredAction(s_2 helper, int kind, Object offer) {
        this.helper = helper;
        this.kind = kind;
        this.offer = offer;
    }

    @Override
    public void run() {
        // Other kinds throw, and the message names the kind.
        if (kind != 25) {
            throw new IllegalStateException("kind " + kind);
        }
        helper.p(offer, true);
    }
}
