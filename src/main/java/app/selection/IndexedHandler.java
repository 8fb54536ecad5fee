/*
 * Serves as one object that is a predicate, a two-argument function and a consumer for the chat
 * presenter's streams. Each method has one body whatever the kind. test passes only empty strings,
 * apply turns the composer's value into a plain string, and accept tells the composer's focus
 * stream that it lost focus.
 */
package app.selection;

import app.chat.ChatPresenter;
import app.chat.ChatScreen;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.functions.c_2;

import java.util.Optional;

/**
 * The chat screen's merged handlers (the owner is its app.chat.ChatPresenter), by number: 2 lets
 * through a composer's text with nothing in it (the text the validation error is of), and makes the
 * message being written of the composer's latest value (a text, or an empty value when cleared:
 * no text) and its focus; 6 takes a tapped message, which takes the focus from the composer.
 */
public final class IndexedHandler implements Predicate, c_2, Consumer {
    public final int kind;
    public final ChatPresenter owner;

    public IndexedHandler(int kind, ChatPresenter owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean test(Object text) {
        // The cast has no check, so a non-String value throws ClassCastException; "" gives true
        // and "a" gives false.
        return ((String) text).isEmpty();
    }

    /**
     * The focus argument is not read. An Optional holding "hi" gives "hi", an empty Optional gives
     * "", and a bare String is returned as it is.
     */
    @Override
    public final Object apply(Object text, Object focused) {
        // A cleared composer is a message with no text.
        return text instanceof Optional ? (String) ((Optional) text).orElse("") : (String) text;
    }

    /**
     * The tapped item is not read. Pushing FALSE into focusChanges is what takes the focus away,
     * and owner.screen must be a ChatScreen or the cast throws.
     */
    @Override
    public final void accept(Object item) {
        ((ChatScreen) owner.screen).messageComposer.focusChanges.onNext(Boolean.FALSE);
    }
}
