/*
 * Hands a permission outcome back to a ProfileEditor. When run, mode 0 sets OBTAIN_IMAGE for the
 * stored image source, and any other mode sets SHOW_PERMISSION_DECLINED.
 */
package app.dispatch;

import app.actions.ProfileAction;
import app.presenter.ImageSource;

public final class ActionRunnable implements Runnable {
    public final int mode;
    public final ProfileEditor presenter;
    public final ImageSource sourceType;

    public ActionRunnable(ProfileEditor presenter, ImageSource sourceType, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.sourceType = sourceType;
    }

    @Override
    public final void run() {
        // Every value other than 0 takes the declined path.
        switch (mode) {
            case 0:
                this.presenter.setProperty(ProfileAction.OBTAIN_IMAGE, this.sourceType);
                break;
            default:
                this.presenter.setProperty(ProfileAction.SHOW_PERMISSION_DECLINED, this.sourceType);
                break;
        }
    }
}
