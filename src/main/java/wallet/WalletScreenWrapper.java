/*
 * A screen with no behavior beyond ScreenBase, built from a screen context.
 */
package wallet;

import ui.ScreenContext;

import screen.ScreenBase;

public final class WalletScreenWrapper extends ScreenBase {
    public WalletScreenWrapper(ScreenContext context) {
        super(context);
    }
}
