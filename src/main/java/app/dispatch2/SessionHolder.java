/*
 * Holds a WalletHolder as a final field and does nothing else.
 */
package app.dispatch2;

import app.flow.WalletHolder;

public final class SessionHolder {
    public final WalletHolder source;

    public SessionHolder(WalletHolder source) {
        this.source = source;
    }
}
