/*
 * Consumer of a permission answer whose branch is picked by type. Only type 10 is handled; any
 * other type throws IllegalArgumentException as soon as an answer arrives.
 */
package app.permissions;

import io.reactivex.rxjava3.functions.Consumer;

import permission.PermissionHelper;

/**
 * What follows a permission request's answer, chosen by a numeric code.
 */
public final class PermissionAction implements Consumer<Boolean> {
    public final PermissionHelper helper;
    public final int type;

    public PermissionAction(PermissionHelper helper, int type) {
        this.helper = helper;
        this.type = type;
    }

    @Override
    public void accept(Boolean answer) {
        switch (type) {
            case 10:
                // The answer goes out to whoever listens on the helper.
                helper.answers.onNext(answer);
                break;
            default:
                throw new IllegalArgumentException("Unknown action " + type);
        }
    }
}
