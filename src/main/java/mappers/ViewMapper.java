/*
 * A selector that picks a value out of a screen's activity, chosen by kind.
 */
package mappers;

import java.util.function.Function;

import com.lanviren.taxi.newdriver.view.account.DriverCreditInfoActivity;

/**
 * The merged view selectors of this name: each case picks a widget out of a screen's activity.
 */
public final class ViewMapper implements Function {
    public final int kind;

    public ViewMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object view) {
        switch (kind) {
            // The view must be the credit info activity, and the result is whatever its
            // titleView's getValue returns.
            case 29:
                // WalletScreen: the credit info screen's title.
                return ((DriverCreditInfoActivity) view).titleView.getValue();
            default:
                // Unknown kinds throw when apply is called.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
