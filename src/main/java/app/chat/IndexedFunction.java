/*
 * Serves as both an Rx Function and a java.util Function, choosing its result by kind. Some kinds
 * build fresh containers and ignore the input, some cast the input to a chat page or message and
 * read from it, and any other kind wraps the input in an Optional.
 */
package app.chat;

import app.key.RouteKey;

import com.lanviren.taxi.newdriver.view.DriverChatActivity;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.subjects.b_2;
import io.reactivex.rxjava3.subjects.h_2;

import java.util.HashMap;
import java.util.Optional;

/**
 * The chat's merged functions, by number (the card list's functions of the same numbers are
 * app.functions.IndexedFunction): 13 makes a chat's empty store of messages; 22 the subject of a
 * chat's new messages; 23 the subject of whether a chat has unread messages (none at first); 24
 * makes a chat message (RouteKey) the row that shows it (RecipientItem: its text, its time and
 * whether the driver wrote it); 25, 26 and 27 pick the message composer, the send button and the
 * message list from the chat's page (DriverChatActivity); 28 makes a validation error the payload of
 * the screen's action.
 */
public final class IndexedFunction implements Function, java.util.function.Function {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 13:
                // Cases 13, 22 and 23 ignore the input and build a new object per call, so each
                // chat gets its own.
                return new HashMap();
            case 22:
                return new h_2();
            case 23:
                return b_2.H(Boolean.FALSE);
            case 24: {
                RouteKey message = (RouteKey) value;
                // Messages the driver wrote are kind 2 (RouteKey), shown on the driver's side.
                return new RecipientItem(message.key, message.label, message.resolveId(1), message.kind == 2);
            }
            case 25:
                return ((DriverChatActivity) value).messageInput;
            case 26:
                return ((DriverChatActivity) value).sendButton;
            case 27:
                return ((DriverChatActivity) value).messageList;
            default:
                // Every unlisted kind lands here, 28 included; Optional.of throws
                // NullPointerException for a null input.
                return Optional.of(value);
        }
    }
}
