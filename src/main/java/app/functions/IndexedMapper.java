/*
 * Maps one value, with the mapping chosen by the kind given at construction.
 */
package app.functions;

import io.reactivex.rxjava3.functions.Function;

import messages2.ChatSendResponse;

/**
 * The app's merged mappers of one value, by number: 10 names the validation error of a chat
 * message's text that is not valid (EMPTY for a text with nothing in it, else INVALID); 11 takes
 * the id the server gave a sent chat message from its answer.
 */
public final class IndexedMapper implements Function {
    public final int kind;

    public IndexedMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 10:
                // The text is not trimmed, so "" gives EMPTY but " " gives INVALID.
                return ((String) value).isEmpty() ? "EMPTY" : "INVALID";
            default:
                // Any kind other than 10 reads the answer's messageId.
                return ((ChatSendResponse) value).messageId;
        }
    }
}
