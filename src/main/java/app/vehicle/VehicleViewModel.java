/*
 * Turns the editor's VehicleActions into changes on a VehicleInfoState, which keeps the screen's
 * values and draws them on whichever DriverVehicleInfoActivity is attached. onAction casts each
 * action's data to the type its kind carries. It then either sets a property or stored field and
 * redraws, or shows a field message or toast at once. Edit mode and progress together decide which
 * fields take input and how the save button looks, so both are redrawn through showEditMode. Every
 * drawing method returns early when no page is attached, so only the stored properties and fields
 * carry over to a page attached later.
 */
package app.vehicle;

import action.Action;
import action.BaseAction;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Toast;

import app.actions.VehicleAction;
import app.actions.VehicleError;
import app.images.ImageRef;
import app.messages2.CarInfo;
import app.range.Range;
import app.screen.ViewModel;
import app.screen.ViewState;
import app.views.VehicleInfoBinder;

import com.lanviren.taxi.driver.view.DriverVehicleInfoActivity;

import iq.com.amin.karbala.driver.R;

import screen.BaseScreenState;

import ui.EditableProperty;
import ui.ScreenContext;
import ui.ScreenState;
import ui.ValueProperty;

/**
 * The view model of the vehicle info screen (app.dispatch.VehicleEditor): it shows what the editor
 * sends (its VehicleActions) in the attached page (DriverVehicleInfoActivity): the car in the
 * fields and options, the car's photo, each input error on its field, the progress of a save (the
 * save button is off meanwhile) and the notices. In edit mode the fields take input and the
 * toolbar's save button is shown. The page sends the driver's input to the editor itself.
 */
public final class VehicleViewModel extends ViewModel {
    public VehicleViewModel(ViewState state) {
        super(state);
    }

    @Override
    public final ScreenState createState() {
        // The state is built with this view model as its ScreenContext.
        return new VehicleInfoState(this);
    }

    @Override
    public final void onAction(Action action) {
        // Assumes this.state is the VehicleInfoState that createState builds; any other state type
        // throws ClassCastException here.
        VehicleInfoState state = (VehicleInfoState) this.state;
        Object value = ((BaseAction) action).getData();
        // Expects a BaseAction whose type is a VehicleAction. Each case casts the data to its own
        // type, so a payload of the wrong type throws ClassCastException.
        switch ((VehicleAction) ((BaseAction) action).getType()) {
            case SET_EDIT_MODE:
                // Unboxing a null value throws NullPointerException, so SET_EDIT_MODE must carry a
                // non-null Boolean.
                state.editMode = (Boolean) value;
                state.showEditMode();
                break;
            case SHOW_VEHICLE_INFO: {
                CarInfo car = (CarInfo) value;
                state.model.setValue(car.model);
                state.color.setValue(car.color);
                state.year.setValue(car.year);
                state.plateNumber.setValue(car.number);
                state.passengerNumber.setValue(car.passengerNumber);
                // Unlike the text fields, options are a plain field, so the binder is only updated
                // by the showOptions call that follows.
                state.options = car.options;
                state.showOptions();
                break;
            }
            case SHOW_VEHICLE_IMAGE: {
                ImageRef image = (ImageRef) value;
                Activity page = (Activity) state.view;
                // A null image clears the photo. With no page attached, no drawable can be built,
                // so the photo is cleared in that case too rather than kept.
                state.image.setValue(image == null || page == null ? null : new BitmapDrawable(page.getResources(), image.getBitmap()));
                break;
            }
            case SHOW_INPUT_ERROR:
                state.showError((VehicleError) value);
                break;
            case SHOW_PASSENGER_NUMBER_ERROR: {
                Range range = (Range) value;
                // The range's min and max are passed as format arguments to the string. Every
                // other field's message is cleared.
                state.showMessage(state.passengerNumber, R.string.vehicle_passenger_number_range, range.min, range.max);
                break;
            }
            case SHOW_PROGRESS:
                // Progress changes the same controls as edit mode, so it is redrawn through
                // showEditMode.
                state.progress = (Boolean) value;
                state.showEditMode();
                break;
            case NOTIFY_IMAGE_REQUIRED:
                state.notice(R.string.vehicle_image_required);
                break;
            case SHOW_LOAD_IMAGE_ERROR:
                state.notice(R.string.vehicle_image_load_error);
                break;
            case SHOW_UPDATE_PROFILE_ERROR:
                state.notice(R.string.vehicle_update_error);
                break;
            default:
                // The image options and permission notices need the page's image picker, which it
                // does not have.
                break;
        }
    }

    /**
     * The page's fields as properties; the last car, options, mode and progress are kept so a page
     * attached later shows them.
     */
    public static final class VehicleInfoState extends BaseScreenState {
        /**
         * Each lambda maps the attached page to the widget for this property, so the same property
         * works with whichever DriverVehicleInfoActivity is attached.
         */
        public final EditableProperty model = textProperty(view -> ((DriverVehicleInfoActivity) view).modelInput.getValue());
        public final EditableProperty color = textProperty(view -> ((DriverVehicleInfoActivity) view).colorInput.getValue());
        public final EditableProperty year = textProperty(view -> ((DriverVehicleInfoActivity) view).yearInput.getValue());
        public final EditableProperty plateNumber = textProperty(view -> ((DriverVehicleInfoActivity) view).plateNumberInput.getValue());
        public final EditableProperty passengerNumber = textProperty(view -> ((DriverVehicleInfoActivity) view).passengerNumberInput.getValue());
        /**
         * Holds the photo as a Drawable; null clears it.
         */
        public final ValueProperty image = new ValueProperty(this, view -> ((DriverVehicleInfoActivity) view).image.getValue());
        /**
         * These are plain fields, so they are drawn only by showOptions and showEditMode, not by
         * property updates.
         */
        public java.util.List options;
        public boolean editMode;
        public boolean progress;

        public VehicleInfoState(ScreenContext context) {
            super(context);
        }

        /** Fields take input in edit mode; save is shown in edit mode and is off while saving. */
        public final void showEditMode() {
            // With no page attached nothing is drawn, but editMode and progress stay stored for
            // the next call.
            if (view == null) {
                return;
            }
            for (ValueProperty field : new ValueProperty[]{model, color, year, plateNumber, passengerNumber}) {
                // A field takes input only when editMode is true and progress is false. For
                // example, editMode true with progress true turns all five fields off.
                field.widget().setEnabled(editMode && !progress);
            }
            // The save button is looked up by id on the page each time; no property holds it.
            android.view.View save = ((Activity) view).findViewById(R.id.toolbar_button_right);
            // Visibility follows edit mode alone and the enabled state follows progress alone.
            // Outside edit mode the button is GONE whatever progress is.
            save.setVisibility(editMode ? android.view.View.VISIBLE : android.view.View.GONE);
            save.setEnabled(!progress);
        }

        public final void showOptions() {
            if (view != null) {
                ((VehicleInfoBinder) ((DriverVehicleInfoActivity) view).optionsBinder.getValue()).setValue(options);
            }
        }

        /** The error on the field it is about; the others are cleared. */
        public final void showError(VehicleError error) {
            ValueProperty field;
            int text;
            // Each error picks the field it is about and that field's string. Any error not listed
            // falls to the default branch and lands on the plate number field.
            switch (error) {
                case MODEL_INVALID:
                    field = model;
                    text = R.string.vehicle_model_invalid;
                    break;
                case YEAR_EMPTY:
                    field = year;
                    text = R.string.vehicle_year_empty;
                    break;
                case YEAR_INVALID:
                    field = year;
                    text = R.string.vehicle_year_invalid;
                    break;
                case PASSENGER_NUMBER_EMPTY:
                    field = passengerNumber;
                    text = R.string.vehicle_passenger_number_empty;
                    break;
                case COLOR_INVALID:
                    field = color;
                    text = R.string.vehicle_color_invalid;
                    break;
                default:
                    field = plateNumber;
                    text = R.string.vehicle_plate_number_invalid;
            }
            showMessage(field, text);
        }

        public final void showMessage(ValueProperty field, int text, Object... args) {
            if (view == null) {
                return;
            }
            for (ValueProperty each : new ValueProperty[]{model, color, year, plateNumber, passengerNumber}) {
                // Only the matching field gets the formatted text. Every other field gets null,
                // which clears its error, so at most one message shows at a time. A field not
                // among these five clears them all.
                each.widget().setMessage(each == field ? ((Activity) view).getString(text, args) : null);
            }
        }

        public final void notice(int text) {
            // A toast needs the page as its context, so without an attached page the notice is
            // dropped.
            if (view != null) {
                Toast.makeText((Activity) view, text, Toast.LENGTH_LONG).show();
            }
        }
    }
}
