/*
 * A Runnable bound to the identity code page and a kind number. When run, it reads the page's code
 * input as a string and passes that string to the page's dispatchAction.
 */
package app.screens;

import com.lanviren.taxi.android.presentation.view.IdentityCodeActivity;

/**
 * Clicks of the identity code page, chosen by kind: 1 (its confirm button) hands the typed code on
 * as the page's action.
 */
public final class IdentityCodeCallback implements Runnable {
    public final IdentityCodeActivity activity;
    public final int kind;

    public IdentityCodeCallback(IdentityCodeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The text is read when the Runnable runs, so the code sent is whatever is typed at the
        // moment of the click.
        activity.dispatchAction(activity.codeInput().view.getText().toString());
    }
}
