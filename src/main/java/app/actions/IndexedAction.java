/*
 * Completion action whose run does nothing. The kind is stored but never read, so every instance
 * behaves the same.
 */
package app.actions;

import io.reactivex.rxjava3.functions.Action;

/**
 * The end of a chat message's send (number 2, app.chat2.ChatPresenter): the store took the
 * server's answer and the progress was hidden on the way, so its end needs nothing more.
 */
public final class IndexedAction implements Action {
    public final int kind;

    public IndexedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
