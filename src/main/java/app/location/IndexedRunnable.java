package app.location;

import app.chat.ChatPresenter;
import app.chat.ChatScreen;

/**
 * The chat screen's delayed tasks (the owner is its app.chat.ChatPresenter), by number: 21 closes
 * the chat once the time the limit of its messages is shown has passed, as its back button does.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final ChatPresenter owner;

    public IndexedRunnable(int kind, ChatPresenter owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        ((ChatScreen) owner.screen).backButton.click();
    }
}
