/*
 * Binds a ScreenPresenter's ProfileView form to the user_info layout and the toolbar. onCreate
 * sets the layout and, only for a ScreenPresenter, calls show. show stores the form and gives each
 * control its widget through the input, click and region helpers, so typing and clicks reach the
 * controls. It also routes the form's dialogs to alert dialogs and attaches an image picker that
 * opens the camera or the gallery. Picked images return in onActivityResult, are decoded to a
 * Bitmap and passed to the form's picker. onActivityResult, onBackPressed and onDestroy all share
 * form and skip their form-specific work while it is null.
 */
package com.lanviren.taxi.android.presentation.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;

import app.handlers.ScreenPresenter;
import app.images.ImageData;
import app.listener.BaseListener;
import app.presentation.screen.Control;
import app.presentation.screen.DialogQueue;
import app.presenter.ImageSource;
import app.profile.view.ProfileView;
import app.screens.UserInfoFactory;

import androidx.appcompat.app.AlertDialog;

import bindings.ButtonView;

import buttons.ButtonAction;

import components.PhoneLayoutView;
import components.PhotoView;

import dialogs.Dialog;
import dialogs.MessageDialog;

import drawables.DrawableImage;

import iq.com.amin.karbala.driver.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import q3.ActivityExtensionsKt;

import widgets.AvatarView;
import widgets.ContainerView;
import widgets.EditTextView;
import widgets.IconButtonView;
import widgets.TextView2;

import xg.BaseToolbarActivity;

/**
 * The user info screen, the user page of the registration flow (layout user_info): its views are
 * made on first use by app.screens.UserInfoFactory, chosen by kind; the toolbar's left and right
 * buttons are back and save. It shows its presenter's form (app.profile.view.ProfileView, of
 * app.auth.presenter.AuthPresenter) in these views, and what the driver types or clicks goes into
 * the form's models; its dialogs show as alert dialogs, and its image picker takes photos with the
 * camera or the gallery.
 */
public final class UserInfoActivity extends BaseToolbarActivity {
    /** The request codes of the picker's launches: this plus the mode's ordinal. */
    public static final int REQUEST_PICK_IMAGE = 7100;

    /**
     * Factory kinds run from 0 to 11. The field names do not always match the controls they serve:
     * customField takes the license input and title shows the notice.
     */
    public final Lazy addPhotoButton = lazy(0);
    public final Lazy photo = lazy(1);
    public final Lazy avatar = lazy(2);
    public final Lazy deleteProfileButton = lazy(3);
    public final Lazy phoneLayout = lazy(4);
    public final Lazy emailInput = lazy(5);
    public final Lazy emergencySection = lazy(6);
    public final Lazy emergencyPhoneLayout = lazy(7);
    public final Lazy logoutButton = lazy(8);
    public final Lazy nameInput = lazy(9);
    public final Lazy title = lazy(10);
    public final Lazy customField = lazy(11);
    /** The form shown, or null when the screen has no form presenter. */
    public ProfileView form;

    /**
     * NONE-mode lazies with no locking, read only from the UI callbacks here.
     */
    public final Lazy lazy(int kind) {
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, new UserInfoFactory(this, kind));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are found in this layout, so none may be made before it is set.
        ActivityExtensionsKt.setToolbarLayout(this, R.layout.user_info);
        // Without a ScreenPresenter, form stays null and the default back handling applies.
        if (presenter instanceof ScreenPresenter) {
            show((ProfileView) ((ScreenPresenter) presenter).view);
        }
    }

    /** Shows the form's models in the layout's views and takes the driver's input into them. */
    void show(ProfileView view) {
        form = view;
        // The toolbar's back and save widgets are made directly from the toolbar's ids, not
        // through the factory.
        IconButtonView back = new IconButtonView(this, R.id.toolbar_icon_left);
        view.backButton.show(back);
        // The icon's message comes from the control's description and is set after the control is
        // shown.
        back.setMessage(view.backButton.description);
        back.view.setOnClickListener(v -> view.backButton.click());
        TextView2 save = new TextView2(this, R.id.toolbar_button_right);
        view.saveButton.show(save);
        save.view.setOnClickListener(v -> view.saveButton.click());
        view.notice.show((TextView2) title.getValue());
        AvatarView avatarView = (AvatarView) avatar.getValue();
        // Without an image the avatar shows its placeholder.
        view.avatar.show(new BaseListener() {
            public void setMessage(String message) {
            }

            public void setValue(Object value) {
                // A null value shows the placeholder. drawable returns null for anything that is
                // neither a DrawableImage nor an ImageData.
                avatarView.setImage(drawable(value != null ? value : view.avatar.image.placeholder));
            }

            public void setEnabled(boolean value) {
                avatarView.setEnabled(value);
            }

            public void setVisible(boolean value) {
                avatarView.setVisible(value);
            }
        });
        // Avatar taps go to the avatar control. The add-photo button is the avatar label's widget
        // and is clicked separately.
        avatarView.view.setOnClickListener(v -> view.avatar.click());
        click(view.avatarLabel, (widgets.ButtonView) addPhotoButton.getValue());
        input(view.nameInput, (EditTextView) nameInput.getValue());
        input(view.emailInput, (EditTextView) emailInput.getValue());
        PhoneLayoutView phone = (PhoneLayoutView) phoneLayout.getValue();
        // input gives the number field the control's hint and a text watcher. The show below then
        // gives the control a listener that also drives the caption.
        input(view.phoneInput, phone.numberInput);
        // The phone's caption shows and hides with its number (hidden where phones cannot be edited).
        view.phoneInput.show(new BaseListener() {
            public void setMessage(String message) {
                phone.numberInput.setMessage(message);
            }

            public void setValue(Object value) {
                phone.numberInput.setValue(value);
            }

            public void setEnabled(boolean value) {
                phone.numberInput.setEnabled(value);
            }

            public void setVisible(boolean value) {
                phone.numberInput.setVisible(value);
                phone.numberLabel.setVisible(value);
            }
        });
        // Region buttons take clicks on their targetView, unlike the plain buttons wired by click.
        region(view.regionButton, phone.regionButton);
        view.emergencySection.show((ContainerView) emergencySection.getValue());
        PhoneLayoutView emergency = (PhoneLayoutView) emergencyPhoneLayout.getValue();
        input(view.emergencyPhoneInput, emergency.numberInput);
        region(view.emergencyRegionButton, emergency.regionButton);
        input(view.licenseInput, (EditTextView) customField.getValue());
        click(view.deleteAccountButton, (widgets.ButtonView) deleteProfileButton.getValue());
        click(view.logoutButton, (widgets.ButtonView) logoutButton.getValue());
        // Dialogs the form opens from now on are shown through this widget.
        view.dialogs.widget = dialog -> showDialog(view.dialogs, dialog);
        // A dialog the form had already opened before the widget was set is shown at once, so it
        // still appears.
        if (view.dialogs.shown != null) {
            showDialog(view.dialogs, view.dialogs.shown);
        }
        PhotoView photoView = (PhotoView) photo.getValue();
        // The picker calls back with an ImageSource. CAMERA starts image capture, and any other
        // source opens a content picker limited to image types.
        view.imagePicker.attach(mode -> {
            Intent intent = mode == ImageSource.CAMERA
                    ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            // The request code encodes the source. A source with ordinal 1 gives 7101, and
            // onActivityResult subtracts 7100 to get 1 back.
            photoView.activity.startActivityForResult(intent, REQUEST_PICK_IMAGE + mode.ordinal());
        });
    }

    /**
     * Shows a form's dialog: a message dialog with its one button; a dialog without a message as a
     * list of its buttons (the avatar's options); any other with its first button as the positive
     * and its last as the negative one. A button's click answers with the event it gives.
     */
    void showDialog(DialogQueue dialogs, Dialog dialog) {
        // actions and labels are kept index for index, so the button at position i answers with
        // actions.get(i).
        List actions = new ArrayList();
        List<String> labels = new ArrayList<>();
        if (dialog instanceof MessageDialog) {
            // A message dialog uses its single button and ignores the dialog's lists.
            ButtonAction button = ((MessageDialog) dialog).button;
            actions.add(button.action);
            labels.add(button.spec.label);
        } else {
            actions.addAll(dialog.actions);
            for (Object label : dialog.labels) {
                labels.add((String) label);
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(dialog.title);
        if (dialog.message == null) {
            // Without a message, every label becomes a list item; tapping item 2 answers with
            // action 2.
            builder.setItems(labels.toArray(new String[0]), (d, which) -> answer(dialogs, actions.get(which)));
        } else {
            builder.setMessage(dialog.message);
            // With a message, only the first action gets a button, plus the last when there are at
            // least two. For three actions, buttons exist for 0 and 2 only.
            builder.setPositiveButton(labels.get(0), (d, which) -> answer(dialogs, actions.get(0)));
            if (actions.size() > 1) {
                int last = actions.size() - 1;
                builder.setNegativeButton(labels.get(last), (d, which) -> answer(dialogs, actions.get(last)));
            }
        }
        // Cancelling closes the dialog in the queue without any answer.
        builder.setOnCancelListener(d -> dialogs.close());
        builder.show();
    }

    static void answer(DialogQueue dialogs, Object action) {
        // Only a Supplier action that gives a non-null event answers the queue. Any other action,
        // or a null event, just closes the dialog.
        Object event = action instanceof Supplier ? ((Supplier) action).get() : null;
        if (event != null) {
            dialogs.answer(event);
        } else {
            dialogs.close();
        }
    }

    /** The image shown for a form's image: a drawable resource or a taken picture. */
    Drawable drawable(Object image) {
        if (image instanceof DrawableImage) {
            // A resource image is loaded with the activity's theme.
            return getResources().getDrawable(((DrawableImage) image).resId, getTheme());
        }
        if (image instanceof ImageData) {
            // A taken picture is wrapped around its bitmap.
            return new BitmapDrawable(getResources(), ((ImageData) image).bitmap);
        }
        return null;
    }

    /**
     * A text input: its hint, and what is typed (not what is set) as its changes. The form's input
     * types are the app's own codes (4 a phone, as on the phone page), which the layout's fields
     * already carry as Android's.
     */
    static void input(Control control, EditTextView field) {
        // The hint is set from the control after the control is shown in the field.
        control.show(field);
        field.view.setHint(control.hint);
        field.view.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // The updating guard stops a value the control writes into the field from coming
                // straight back to it as a change.
                if (!field.updating) {
                    control.change(s.toString());
                }
            }
        });
    }

    static void click(Control control, widgets.ButtonView button) {
        control.show(button);
        // A tap is forwarded to the control unchanged.
        button.view.setOnClickListener(v -> control.click());
    }

    static void region(Control control, ButtonView button) {
        control.show(button);
        button.targetView.setOnClickListener(v -> control.click());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, 7101 gives mode 1. A code below 7100 gives a negative mode, which the check
        // below rejects along with any mode past the last source.
        int mode = requestCode - REQUEST_PICK_IMAGE;
        // Nothing happens for a cancelled pick, missing data, a request code not from this picker,
        // or a page with no form.
        if (form == null || resultCode != RESULT_OK || data == null || mode < 0 || mode >= ImageSource.values().length) {
            return;
        }
        Bitmap bitmap = null;
        if (ImageSource.values()[mode] == ImageSource.CAMERA) {
            // The camera gives its picture as the result's "data" extra.
            Bundle extras = data.getExtras();
            // If there is no extras bundle, bitmap stays null.
            bitmap = extras != null ? (Bitmap) extras.get("data") : null;
        } else if (data.getData() != null) {
            // Gallery results are read through the content resolver and the stream is closed by
            // try-with-resources. A read error is logged and leaves bitmap null, as does a stream
            // BitmapFactory cannot decode.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                logger.error("Error on load the picked image.", e);
            }
        }
        if (bitmap != null) {
            // Only a decoded picture reaches the form; a failed pick sends it nothing.
            form.imagePicker.picked(bitmap);
        }
    }

    @Override
    public void onBackPressed() {
        if (form != null) {
            // The form's back control decides what back does; the default runs only when there is
            // no form.
            form.backButton.click();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (form != null) {
            // Clears the launcher callback, which holds this page's photo view, so the form no
            // longer starts activities from a destroyed page.
            form.imagePicker.attach(null);
        }
        super.onDestroy();
    }
}
