/*
 * Backs a vehicle edit screen. It edits a CarInfo taken from the driver profile on the channel,
 * changing one field per VehicleEvent and normalising text with trimToNull. On SAVE the checks run
 * in a fixed order and only the first failure is shown; only when all pass does the code after the
 * switch encode the image and either send an updated profile or switch to driver mode. The image
 * field owns the current picture: setImage releases the old one, and onStop encodes and releases
 * it so onStart can rebuild it.
 */
package app.dispatch;

import androidx.emoji2.text.s_2;

import app.actions.VehicleAction;
import app.actions.VehicleError;
import app.core.Clock;
import query.SwitchBiFunction;
import app.handlers.BaseProfilePresenter;
import app.presenter.ImageSource;
import app.images.ImageData;
import app.images.ImageRef;
import app.input.VehicleEvent;
import app.input.VehicleEventType;
import app.media.EncodedImage;
import app.log.ErrorLog;
import messages.ObsoleteUpdateState;
import app.messages2.CarInfo;
import app.messages2.DriverProfile;
import app.messages2.DriverProfile2;
import app.handler.OrderEvents;
import permissions.Permission;
import app.range.Range;
import app.events.ScreenEvent;
import app.screen.ViewModel;
import app.screen.ViewState;
import app.session4.Transition;
import app.settings.SettingsSource;
import util.StringUtils;
import helpers.Helpers;
import app.vehicle.VehicleViewModel;
import args.ScreenArgs;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class VehicleEditor extends BaseProfilePresenter {
    /**
     * Receives every edit; at save its text form is compared with profile.car to tell whether
     * anything changed.
     */
    public final CarInfo vehicle;
    public final s_2 emojiHelper = new s_2(this);
    public Transition layoutDirection;
    public Clock clock;
    public ImageRef image;
    /**
     * Read once from the channel's profile at construction; when true, SAVE refuses to go on
     * without an image.
     */
    public final boolean imageRequired;
    // The image held at stop, in encoded form, so onStart can restore it.
    private String stoppedImageData;
    private boolean imageReleasedOnStop;

    public VehicleEditor(ScreenArgs context, boolean editMode) {
        super(context);
        this.factory = new SwitchBiFunction(25);

        // driverInfo must be non-null here, since its car is read without a check; a missing car
        // starts from an empty CarInfo.
        CarInfo car = ((DriverProfile) channel().driverInfo).car;
        this.vehicle = car != null ? car.copy() : new CarInfo();

        // Decodes the stored image if there is one, then sends edit mode, the vehicle and its
        // image to the view.
        this.image = vehicle.imageData != null
                ? EncodedImage.fromString(vehicle.imageData)
                : null;
        this.imageRequired = ((DriverProfile2) channel().profile).imageRequired;

        setProperty(VehicleAction.SET_EDIT_MODE, editMode);
        setProperty(VehicleAction.SHOW_VEHICLE_INFO, vehicle);
        setProperty(VehicleAction.SHOW_VEHICLE_IMAGE, image);
    }

    @Override
    public final void setImage(ImageData image) {
        if (this.image != null) {
            this.image.release();
        }
        this.image = image;
        setProperty(VehicleAction.SHOW_VEHICLE_IMAGE, image);
    }

    @Override
    public final ViewModel createViewModel(ViewState state) {
        SettingsSource source = (SettingsSource) channel().settingsAux.value;
        // The clock is cached for the year range check in SAVE, so createViewModel must run before
        // any save.
        Clock sourceClock = source.getClock();
        Helpers.requireNonNull(sourceClock);
        this.clock = sourceClock;
        ViewState viewState = source.getViewState();
        Helpers.requireNonNull(viewState);
        return new VehicleViewModel(viewState);
    }

    @Override
    public final Transition getTransition() {
        return layoutDirection == null ? transition : layoutDirection;
    }

    @Override
    public final void handleEvent(ScreenEvent event) {
        boolean validationSuccess = false;
        VehicleEvent vehicleEvent = (VehicleEvent) event;
        VehicleEventType eventType = vehicleEvent.type;
        Object data = vehicleEvent.data;

        switch (eventType) {
            case INSERT_MODEL:
                vehicle.model = StringUtils.trimToNull((String) data);
                break;
            case INSERT_COLOR:
                vehicle.color = StringUtils.trimToNull((String) data);
                break;
            case INSERT_YEAR: {
                String yearText = (String) data;
                // Text that is not numeric sets the year to null, which SAVE reports as
                // YEAR_EMPTY.
                Integer year = StringUtils.isNumeric(yearText) ? Integer.valueOf(yearText) : null;
                if (year != null) {
                    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                    if (year >= 0 && year < 100) {
                        // a two-digit year belongs to the current century, or to the previous one if it lies ahead
                        int century = currentYear / 100 * 100;
                        // For example, in 2024 the input 30 is above 24 and becomes 1930, 15
                        // becomes 2015 and 24 becomes 2024; years of 100 or more, such as 2019,
                        // are kept as typed.
                        year = (year > currentYear % 100 ? century - 100 : century) + year;
                    }
                }
                vehicle.year = year;
                break;
            }
            case INSERT_PLATE_NO:
                vehicle.number = StringUtils.trimToNull((String) data);
                break;
            case INSERT_VIN:
                vehicle.vin = StringUtils.trimToNull((String) data);
                break;
            case INSERT_PASSENGER_NUMBER:
                String pass_number_text = (String) data;
                // Text that is not numeric stores null, which SAVE reports as
                // PASSENGER_NUMBER_EMPTY.
                vehicle.passengerNumber = StringUtils.isNumeric(pass_number_text) ? Integer.valueOf(pass_number_text) : null;
                break;
            case SET_SELECTED_OPTIONS:
                List list = (List) data;
                // A null or empty list is stored as null, so no selection and a cleared selection
                // look the same.
                vehicle.options = (list == null || list.size() == 0) ? null : list;
                break;
            case SAVE:
                // Checks run in this order, and each failure breaks out of the switch with
                // validationSuccess still false, so the view sees one error at a time.
                if (imageRequired && image == null) {
                    show(VehicleAction.NOTIFY_IMAGE_REQUIRED);
                    break;
                }

                if (vehicle.model == null) {
                    setProperty(VehicleAction.SHOW_INPUT_ERROR, VehicleError.MODEL_INVALID);
                    break;
                }

                if (vehicle.year == null) {
                    setProperty(VehicleAction.SHOW_INPUT_ERROR, VehicleError.YEAR_EMPTY);
                    break;
                } else {
                    // Uses the settings clock, not the calendar used at input; Date.getYear counts
                    // from 1900, so adding 1900 gives the calendar year.
                    int currentYear = new Date(clock.now()).getYear() + 1900;
                    // Accepts years from fifty before to one after the current year, so in 2024
                    // the range is 1974 to 2025.
                    if ((vehicle.year <= currentYear + 1) && (vehicle.year >= currentYear - 50))
                        ;
                    else {
                        setProperty(VehicleAction.SHOW_INPUT_ERROR, VehicleError.YEAR_INVALID);
                        break;
                    }
                }

                if (vehicle.passengerNumber == null) {
                    setProperty(VehicleAction.SHOW_INPUT_ERROR, VehicleError.PASSENGER_NUMBER_EMPTY);
                    break;
                } else if (vehicle.passengerNumber < 1 || vehicle.passengerNumber > 50) {
                    setProperty(VehicleAction.SHOW_PASSENGER_NUMBER_ERROR, new Range((short) 1, (short) 50));
                    break;
                }

                if (vehicle.color == null) {
                    setProperty(VehicleAction.SHOW_INPUT_ERROR, VehicleError.COLOR_INVALID);
                    break;
                }

                if (vehicle.number == null) {
                    setProperty(VehicleAction.SHOW_INPUT_ERROR, VehicleError.PLATE_NUMBER_INVALID);
                    break;
                }

                validationSuccess = true;
                break;
            case SWITCH_TO_DRIVER_MODE:
                setDriverMode(false);
                break;
            case TRY_AGAIN:
                ((OrderEvents) host.screen).refresh();
                break;
            case SHOW_EDIT_IMAGE_OPTIONS:
                setProperty(VehicleAction.SHOW_EDIT_IMAGE_OPTIONS, image != null);
                break;
            case OBTAIN_IMAGE:
                ImageSource imageSource = (ImageSource) data;
                // the first image source is the camera
                Permission source = imageSource.ordinal() != 0
                        ? Permission.GALLERY : Permission.CAMERA;
                // The mode 0 and mode 1 EventRunnables go in the same slots that ProfileEditor
                // fills with its ActionRunnables.
                host.permissions().request(source,
                        new EventRunnable(this, imageSource, 0),
                        null,
                        new EventRunnable(this, imageSource, 1)
                );
                // falls through: the shown image is cleared
            case CLEAR_IMAGE:
                setImage(null);
        }

        // Reached only when every SAVE check passed; every other event leaves the flag false.
        if (validationSuccess) {
            DriverProfile profile = (DriverProfile) channel().driverInfo;
            CarInfo oldVehicle = profile.car;
            String imageString;

            try {
                // On failure the image goes back to the one stored on profile.car, or to none when
                // there was no car, the load error is shown, and nothing is saved.
                imageString = Helpers.encodeImage(image);
            } catch (IOException ex) {
                ErrorLog.log.error("Error on load data from car imageData.", ex);
                image = oldVehicle != null
                        ? EncodedImage.fromString(profile.car.imageData)
                        : null;
                setProperty(VehicleAction.SHOW_VEHICLE_IMAGE, image);
                show(VehicleAction.SHOW_LOAD_IMAGE_ERROR);
                return;
            }

            vehicle.imageData = imageString;

            // Equal text forms mean nothing changed, so no update is sent; otherwise a copy of the
            // profile carrying this vehicle is passed to updateDriverProfile.
            if (oldVehicle != null && vehicle.toString().equals(oldVehicle.toString())) {
                setDriverMode(true);
            } else {
                DriverProfile newProfile = profile.copy();
                newProfile.car = vehicle;
                updateDriverProfile(newProfile, null, null);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        emojiHelper.r();
        // Releases the image held at stop, keeping an encoded copy for onStart; setImage releases
        // earlier ones.
        if (image != null) {
            try {
                // If encoding fails, no copy is kept and onStart restores no image.
                stoppedImageData = Helpers.encodeImage(image);
            } catch (IOException ex) {
                ErrorLog.log.error("Error on keep data from car image.", ex);
                stoppedImageData = null;
            }
            image.release();
            image = null;
            // Tells onStart to rebuild the image; a stop with no image leaves the flag unset.
            imageReleasedOnStop = true;
        }
    }

    @Override
    public final void status(ObsoleteUpdateState state) {
        setProperty(VehicleAction.SHOW_UPDATE_PROFILE_ERROR, state);
    }

    @Override
    public final void setShowProgress(boolean show) {
        super.setShowProgress(show);
        setProperty(VehicleAction.SHOW_PROGRESS, show);
    }

    @Override
    public final void onStart() {
        super.onStart();
        emojiHelper.q();
        // Restores only after a stop that released an image, and clears both fields so a second
        // start does nothing.
        if (imageReleasedOnStop) {
            imageReleasedOnStop = false;
            image = stoppedImageData != null
                    ? EncodedImage.fromString(stoppedImageData)
                    : null;
            stoppedImageData = null;
            setProperty(VehicleAction.SHOW_VEHICLE_IMAGE, image);
        }
    }
}
