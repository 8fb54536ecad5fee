/*
 * Runs one navigation step on a page, chosen by kind.
 */
package common;

import app.addcard.Card3DSecurePage;

import xg.BaseActivity;

/**
 * A navigation a page takes on itself (BaseActivity.navigate, on the main thread), by kind: 11 (the
 * 3-D Secure page's bridge, threeds.ThreeDSJsBridge) the page's 3-D Secure request completed: its
 * child (Card3DSecurePage) gives the verified card back and the page closes.
 */
public final class NavigationAction {
    public final int kind;

    public NavigationAction(int kind) {
        this.kind = kind;
    }

    public final void run(BaseActivity activity) {
        switch (kind) {
            case 11:
                ((Card3DSecurePage) activity.presenter).completed();
                activity.finish();
                return;
            default:
                // Unknown kinds fail only when run, not when the action is created.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
