/*
 * Serves as both an RxJava Consumer and a java.util.function Consumer, with one accept for both
 * that opens target's value through Browser.
 */
package messages;

import android.content.Context;
import app.messages.UrlActionEvent;
import io.reactivex.rxjava3.functions.Consumer;
import q3.Browser;

/**
 * The app's merged consumers of an attached screen UI; the number picks the case: 25 opens the
 * links screen's address (its OPEN_URL_EXTERNAL action) in the browser.
 */
public final class UiConsumer implements Consumer, java.util.function.Consumer {
    public final int kind;
    public final Object target;

    public UiConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * ui must be a Context, and target an UrlActionEvent whose value is a String. Otherwise a cast
     * throws ClassCastException before Browser.open runs.
     */
    @Override
    public void accept(Object ui) {
        Browser.open((Context) ui, (String) ((UrlActionEvent) target).value);
    }
}
