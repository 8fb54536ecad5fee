/*
 * Callbacks a picking screen implements: turn its blocking progress on or off, react to the image
 * source its presenter asks for, and receive phone verification events.
 */
package app.handlers;

import app.phoneverification.PhoneVerificationEvent;
import app.presenter.ImageSource;

/**
 * A screen that picks images (route screens, dialog activities, app.views.BaseDialogActivity): it
 * shows a blocking progress, takes an image from the source its presenter asks for, and is told of
 * the phone verification's events.
 */
public interface ImagePickerListener {
    void setProgressVisible(boolean visible);

    void onCameraStatus(ImageSource source);

    void onEvent(PhoneVerificationEvent event);
}
