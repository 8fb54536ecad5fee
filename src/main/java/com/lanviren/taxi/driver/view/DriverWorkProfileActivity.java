/*
 * Works like the vehicle form but on a dialog activity, and also runs the page's actions against
 * the editor. onCreate sets the layout, fills in the title, the image button and the save button
 * text, and shows save. Then, for a ProfileEditor, it binds the input and attaches a view model in
 * both directions. bind also subscribes to the page's actions and keeps that subscription in
 * disposables, and onDestroy detaches the editor and view model when both were set up.
 */
package com.lanviren.taxi.driver.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.dispatch.ProfileEditor;
import app.input.ProfileEvent;
import app.input.ProfileEventType;
import app.views.BaseDialogActivity;
import app.views.WorkProfileViewFactory;

import iq.com.amin.karbala.driver.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import q3.ActivityExtensionsKt;

import viewmodel.BaseViewModel;

import widgets.EditTextView;

/**
 * The work profile page (layout work_profile): the driver's photo, name and licence, its views
 * made on first use by WorkProfileViewFactory, chosen by index. Its presenter, the profile editor
 * (app.dispatch.ProfileEditor), takes what the driver enters as ProfileEvents (handleEvent): the
 * name and licence typed, the image options, the toolbar's right button (save) and back (leaving
 * without saving); the editor's view model (app.ui.screens.ScreenController 2) shows what the
 * editor sends. The photo is picked as a dialog activity picks it (BaseDialogActivity: the camera
 * or the gallery, as the editor asks once the driver chose in the image options), and the picked
 * image goes to the editor as the page's action (its deliver).
 */
public final class DriverWorkProfileActivity extends BaseDialogActivity {
    /**
     * Five views from one factory, by index 0 to 4. The title and the image button are read in
     * onCreate, and the two inputs are read in bind.
     */
    public final Lazy editImageButton = lazy(0);
    public final Lazy image = lazy(1);
    public final Lazy licenseInput = lazy(2);
    public final Lazy nameInput = lazy(3);
    public final Lazy title = lazy(4);
    /** The editor's view model, shown in this page while it is there. */
    public BaseViewModel viewModel;

    public final Lazy lazy(int index) {
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, new WorkProfileViewFactory(this, index));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before any view below is read or found by id.
        ActivityExtensionsKt.setContentLayout(this, R.layout.work_profile);
        ((widgets.TextView2) title.getValue()).setValue(getString(R.string.work_profile_title));
        ((widgets.ButtonView) editImageButton.getValue()).setValue(getString(R.string.work_profile_edit_image));
        TextView save = findViewById(R.id.toolbar_button_right);
        save.setText(R.string.work_profile_save);
        // Making the button visible here overrides whatever visibility the layout gives it.
        save.setVisibility(android.view.View.VISIBLE);
        if (presenter instanceof ProfileEditor) {
            ProfileEditor editor = (ProfileEditor) presenter;
            bind(editor);
            // As on the vehicle page, the view model gets this page before the editor attaches it,
            // so the editor's first state has a page to show in.
            viewModel = (BaseViewModel) editor.createViewModel(null);
            viewModel.attach(this);
            editor.attach(viewModel);
        }
    }

    @Override
    protected void onDestroy() {
        // viewModel is non-null only when the presenter was a ProfileEditor, so the cast holds.
        // The editor is detached before the view model.
        if (viewModel != null) {
            ((ProfileEditor) presenter).detach();
            viewModel.detach();
        }
        super.onDestroy();
    }

    /**
     * Sends the driver's input to the editor, each as the event its handleEvent takes.
     */
    public final void bind(ProfileEditor editor) {
        // Each keystroke sends the field's whole text. For example, typing c after Ab sends
        // INSERT_FULL_NAME with Abc.
        sendTextChanges(nameInput, ProfileEventType.INSERT_FULL_NAME, editor);
        sendTextChanges(licenseInput, ProfileEventType.INSERT_LICENSE, editor);
        ((widgets.ButtonView) editImageButton.getValue()).view.setOnClickListener(
                v -> editor.handleEvent(new ProfileEvent(ProfileEventType.SHOW_EDIT_IMAGE_OPTIONS, null)));
        findViewById(R.id.toolbar_button_right).setOnClickListener(
                v -> editor.handleEvent(new ProfileEvent(ProfileEventType.SAVE, null)));
        // Each action from the stream is cast to a Consumer and given the editor. The subscription
        // goes into disposables.
        disposables.add(actions.subscribe(action -> ((java.util.function.Consumer) action).accept(editor)));
    }

    public final void sendTextChanges(Lazy field, ProfileEventType type, ProfileEditor editor) {
        EditTextView input = (EditTextView) field.getValue();
        input.view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text changed while the updating flag is set is not sent back to the editor.
                if (!input.updating) {
                    editor.handleEvent(new ProfileEvent(type, s.toString()));
                }
            }
        });
    }

    /**
     * Back closes the page directly only when there is no ProfileEditor or the editor has
     * finished. Otherwise the return keeps the default behaviour from running as well.
     */
    @Override
    public void onBackPressed() {
        // Leaving without saving ends the editor as not completed; the editor closes this page.
        if (presenter instanceof ProfileEditor && !((ProfileEditor) presenter).finished) {
            ((ProfileEditor) presenter).handleEvent(new ProfileEvent(ProfileEventType.SWITCH_TO_DRIVER_MODE, null));
            return;
        }
        super.onBackPressed();
    }
}
