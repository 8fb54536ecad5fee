/*
 * A Runnable that sends the page one of two commands carrying the image source: kind 0 sends
 * OBTAIN_IMAGE, any other kind sends SHOW_PERMISSION_DECLINED.
 */
package screens;

import app.presenter.ImageSource;
import app.ui.event.ProfileEditEvent;

/**
 * The answer to the camera or gallery permission the user page asks for an image source: granted
 * (0) the form obtains the image from the source; refused (1) it says the permission was declined.
 */
public final class PermissionResult implements Runnable {
    public final ProfileScreen screen;
    public final ImageSource source;
    public final int kind;

    public PermissionResult(ProfileScreen screen, ImageSource source, int kind) {
        this.screen = screen;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Only 0 counts as granted; every non-zero kind takes the refused branch.
        if (kind == 0) {
            screen.sendCommand(ProfileEditEvent.OBTAIN_IMAGE, source);
        } else {
            screen.sendCommand(ProfileEditEvent.SHOW_PERMISSION_DECLINED, source);
        }
    }
}
