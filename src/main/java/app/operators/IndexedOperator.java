/*
 * Consumer that, on every text it receives, sets the chat composer's hint again from the owning
 * presenter's state.
 */
package app.operators;

import app.chat.ChatPresenter;
import app.chat.ChatScreen;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The chat screen's merged step on the composer's text (the owner is its app.chat.ChatPresenter),
 * by number: 26 takes a text with nothing in it, on which the composer shows its hint again (as the
 * screen first showed it).
 */
public final class IndexedOperator implements Consumer {
    public final int kind;
    public final ChatPresenter owner;

    public IndexedOperator(int kind, ChatPresenter owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Neither kind nor the text is read: showHint alone decides, giving the presenter's
     * messageHint when true and a null hint when false. owner.screen must be a ChatScreen, or the
     * cast throws ClassCastException.
     */
    @Override
    public final void accept(Object text) {
        ((ChatScreen) owner.screen).messageComposer.setHint(owner.showHint ? owner.strings().messageHint() : null);
    }
}
