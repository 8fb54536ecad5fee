/*
 * Turns a 3DS verification outcome into a presenter's result, chosen by the kind fixed at
 * construction.
 */
package secure;

import io.reactivex.rxjava3.functions.Function;

/**
 * The 3DS helper's merged result callbacks, one case per kind.
 */
public final class ThreeDsCallback implements Function {
    public final ThreeDsHelper helper;
    public final int kind;

    public ThreeDsCallback(ThreeDsHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object outcome) {
        switch (kind) {
            case 6:
                // TopUpPresenter: the verification went through once its work completed; the page
                // is closed.
                helper.pageUrl = null;
                return Boolean.TRUE.equals(outcome);
            default:
                // Any kind other than 6 throws, naming that kind.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
