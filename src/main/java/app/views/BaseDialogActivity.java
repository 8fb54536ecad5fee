/*
 * Abstract base activity that connects an image picker and a progress dialog to the
 * ImagePickerListener callbacks. The constructor builds the picker with ImageShape.CIRCLE and a
 * 512 by 512 size. A picked image comes back through onActivityResult and is forwarded as a
 * SwitchConsumer action with code 14.
 */
package app.views;

import android.content.Intent;
import android.os.Bundle;

import app.base.ProgressDialog;
import app.camera.ImagePicker;
import app.dialog2.SwitchConsumer;
import app.handlers.ImagePickerListener;
import app.model.ImageShape;
import app.phoneverification.PhoneVerificationEvent;
import app.presenter.ImageSource;
import iq.com.amin.karbala.driver.R;
import xg.BaseActivity;

public abstract class BaseDialogActivity extends BaseActivity implements ImagePickerListener {
    public static final int DEFAULT_VALUE;
    public final ImagePicker imagePicker;
    /**
     * This is created only in onCreate, so calling setProgressVisible before onCreate runs throws
     * NullPointerException.
     */
    public ProgressDialog progressDialog;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseDialogActivity() {
        imagePicker = new ImagePicker(this, ImageShape.CIRCLE, 512, 512);
    }

    @Override
    public final void setProgressVisible(boolean visible) {
        if (visible) {
            progressDialog.show(this);
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public final void onCameraStatus(ImageSource cameraState) {
        // Matches on ordinal, so reordering ImageSource constants changes which source is opened;
        // other states do nothing.
        switch (cameraState.ordinal()) {
            case 0 -> imagePicker.pickFromCamera();
            case 1 -> imagePicker.pickFromGallery();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        var imageResult = imagePicker.handleResult(requestCode, resultCode,
                data);
        // Only a non-null result from the picker is dispatched; a null one leaves the result to
        // the superclass call above.
        if (imageResult != null) {
            dispatchAction(new SwitchConsumer(14, imageResult));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.General_Progress));
    }

    @Override
    public final void onEvent(PhoneVerificationEvent event) {

    }
}
