/*
 * Runnable the chat presenter uses to close the chat by clicking the screen's back button.
 */
package app.location;

import app.chat.ChatPresenter;
import app.chat.ChatScreen;

/**
 * The chat screen's delayed tasks (the owner is its app.chat.ChatPresenter), by number: 21 closes
 * the chat, as its back button does, a while after its limit of messages was reached.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final ChatPresenter owner;

    public IndexedRunnable(int kind, ChatPresenter owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Clicking the button reuses its own handler; owner.screen must be a ChatScreen, or the cast
     * throws ClassCastException.
     */
    @Override
    public final void run() {
        ((ChatScreen) owner.screen).backButton.click();
    }
}
