package com.lanviren.taxi.driver.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import app.dispatch.VehicleEditor;
import app.input.VehicleEvent;
import app.input.VehicleEventType;
import app.vehicle.VehicleViewModel;
import app.views.VehicleInfoViewFactory;

import com.lanviren.taxi.driver.widget.MultiSpinner;

import iq.com.amin.karbala.driver.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import q3.ActivityExtensionsKt;

import widgets.EditTextView;

import xg.BaseToolbarActivity;

/**
 * The vehicle info page of the registration flow (layout vehicle_info): its views are made on
 * first use by VehicleInfoViewFactory, chosen by index. Its presenter, the vehicle editor
 * (app.dispatch.VehicleEditor), takes what the driver enters as VehicleEvents (handleEvent): the
 * fields' texts, the options picked, the image options, the toolbar's right button (save) and back
 * (leaving without saving). The editor's view model (app.vehicle.VehicleViewModel) shows what the
 * editor sends.
 */
public final class DriverVehicleInfoActivity extends BaseToolbarActivity {
    public final Lazy editImageButton = lazy(0);
    public final Lazy colorInput = lazy(1);
    public final Lazy labelInput = lazy(2);
    public final Lazy modelInput = lazy(3);
    public final Lazy plateNumberInput = lazy(4);
    public final Lazy passengerNumberInput = lazy(5);
    public final Lazy yearInput = lazy(6);
    public final Lazy title = lazy(7);
    public final Lazy optionsBinder = lazy(8);
    public final Lazy image = lazy(9);
    /** The editor's view model, shown in this page while it is there. */
    public VehicleViewModel viewModel;

    public final Lazy lazy(int index) {
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, new VehicleInfoViewFactory(this, index));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are found in this layout, so none may be made before it is set.
        ActivityExtensionsKt.setToolbarLayout(this, R.layout.vehicle_info);
        if (presenter instanceof VehicleEditor) {
            bind((VehicleEditor) presenter);
            // The editor's view model shows in this page what the editor sends: the car, errors,
            // progress; attached to the editor, it is first sent what the editor has shown so far.
            VehicleEditor editor = (VehicleEditor) presenter;
            viewModel = (VehicleViewModel) editor.createViewModel(null);
            viewModel.attach(this);
            editor.attach(viewModel);
        }
    }

    @Override
    protected void onDestroy() {
        if (viewModel != null) {
            ((VehicleEditor) presenter).detach();
            viewModel.detach();
        }
        super.onDestroy();
    }

    /**
     * Sends the driver's input to the editor, each as the event its handleEvent takes.
     */
    public final void bind(VehicleEditor editor) {
        sendTextChanges(modelInput, VehicleEventType.INSERT_MODEL, editor);
        sendTextChanges(colorInput, VehicleEventType.INSERT_COLOR, editor);
        sendTextChanges(yearInput, VehicleEventType.INSERT_YEAR, editor);
        sendTextChanges(plateNumberInput, VehicleEventType.INSERT_PLATE_NO, editor);
        sendTextChanges(passengerNumberInput, VehicleEventType.INSERT_PASSENGER_NUMBER, editor);
        sendTextChanges(labelInput, VehicleEventType.INSERT_VIN, editor);
        ((MultiSpinner) findViewById(R.id.vehicle_info_options)).setSelectedListener(
                options -> editor.handleEvent(new VehicleEvent(VehicleEventType.SET_SELECTED_OPTIONS, options)));
        ((widgets.ButtonView) editImageButton.getValue()).view.setOnClickListener(
                v -> editor.handleEvent(new VehicleEvent(VehicleEventType.SHOW_EDIT_IMAGE_OPTIONS, null)));
        findViewById(R.id.toolbar_button_right).setOnClickListener(
                v -> editor.handleEvent(new VehicleEvent(VehicleEventType.SAVE, null)));
    }

    public final void sendTextChanges(Lazy field, VehicleEventType type, VehicleEditor editor) {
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
                if (!input.updating) {
                    editor.handleEvent(new VehicleEvent(type, s.toString()));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Leaving without saving ends the editor as not completed, which takes the flow back; the
        // editor closes this page.
        if (presenter instanceof VehicleEditor && !((VehicleEditor) presenter).finished) {
            ((VehicleEditor) presenter).handleEvent(new VehicleEvent(VehicleEventType.SWITCH_TO_DRIVER_MODE, null));
            return;
        }
        super.onBackPressed();
    }
}
