/*
 * Routes a permission answer by kind. Only kind 23 is handled: it pushes the answer onto the
 * helper's answers subject, so subscribers there see each granted or denied result. Any other kind
 * throws when an answer arrives.
 */
package permission;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * What a permission page's answer goes to, by kind: 23 (a screen's location request) puts the
 * answer out on the helper's answers.
 */
public final class ErrorHandler implements Consumer<Boolean> {
    public final PermissionHelper helper;
    public final int kind;

    public ErrorHandler(PermissionHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void accept(Boolean granted) {
        switch (kind) {
            case 23:
                helper.answers.onNext(granted);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
