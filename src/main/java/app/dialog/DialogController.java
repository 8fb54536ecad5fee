/*
 * Base presenter for a screen that shows dialogs by tag and tracks trips. showDialog,
 * dismissDialog and onDialogButton keep shownDialogs in step with what the view was told.
 * Subclasses supply resetDaily and refresh, and trip changes funnel into refresh. The four
 * standard buttons are built once in the constructor from getStrings.
 */
package app.dialog;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import action.BaseAction;

import app.handlers.BasePresenter;
import app.host.ActivityScreenNavigator;
import app.session4.AbstractSessionController;
import app.session4.ButtonStyle;
import app.session4.DialogButton;
import app.tracking.TripRegistry;

import args.ScreenArgs;

import dialogs.DialogType;

import locale.ResourceStrings;

import ui.ScreenContext;

/**
 * The screen that shows the session's dialogs and the driver's settings switches. It tracks the
 * driver's trips (tripRegistry) and shows each dialog under its tag (DialogEventHandler): the
 * dialog goes to the view as a one-time event of its tag, a dismissed one as the tag with none.
 */
public abstract class DialogController extends BasePresenter {
    /**
     * Bound to the main looper, so whatever is posted to it runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Resets the daily state at each local midnight. */
    public final Runnable midnightTask = new DelayedTask(this, 0);
    /** Refreshes the screen every minute. */
    public final Runnable periodicRefresh = new DelayedTask(this, 1);
    /**
     * The trips being tracked; trackTrip and untrackTrip change it and then redraw through
     * refresh.
     */
    public final TripRegistry tripRegistry = new TripRegistry();
    /** The signed-in driver, whose scheduled order futureOrderInfo names. */
    public final CurrentUser currentUser;
    /** The scheduled order the driver was last assigned (the future-order dialog's). */
    public FutureOrderInfo futureOrderInfo;
    /**
     * All four buttons use ButtonStyle.PRIMARY and get their labels once, in the constructor, so
     * later string changes do not reach them.
     */
    public final DialogButton okButton;
    public final DialogButton cancelButton;
    public final DialogButton addCreditButton;
    public final DialogButton viewOrderButton;
    /** The tags of the dialogs shown and not dismissed yet, the last shown last. */
    public final ArrayList<String> shownDialogs = new ArrayList<>();

    public DialogController(ScreenContext context) {
        super(context);
        // The settings switches (CouponStatus) go to the view as keyed actions.
        factory = BaseAction::new;
        // The session is cast once and shared by the repository and currentUser, so both read the
        // same driverInfo.
        AbstractSessionController session = (AbstractSessionController) session();
        repository = new DriverRepository(session);
        currentUser = new CurrentUser(session);
        DialogStrings strings = getStrings();
        okButton = new DialogButton(strings.getOkButton(), ButtonStyle.PRIMARY);
        cancelButton = new DialogButton(strings.getCancelButton(), ButtonStyle.PRIMARY);
        addCreditButton = new DialogButton(strings.getAddCreditButton(), ButtonStyle.PRIMARY);
        viewOrderButton = new DialogButton(strings.getViewOrderButton(), ButtonStyle.PRIMARY);
    }

    /** Called at each local midnight (midnightTask). */
    public abstract void resetDaily();

    /** Brings the screen up to date (every minute through periodicRefresh, and on events). */
    public abstract void refresh();

    /** The dialogs' texts, from the app's string resources. */
    public final DialogStrings getStrings() {
        // context must be a ScreenArgs whose host's navigation is an ActivityScreenNavigator, or
        // these casts throw ClassCastException; a new strings object is made on each call.
        ActivityScreenNavigator navigator = (ActivityScreenNavigator) ((ScreenArgs) context).host().navigation;
        return ResourceStrings.of(navigator.application, DialogStrings.class);
    }

    /** The app's state: the session, with the driver's settings. */
    public final Object getAppState() {
        // Returns the same object as session(), uncast.
        return session();
    }

    /** Shows a dialog under its tag: its type, title, message, buttons and the cancel button. */
    public final void showDialog(String tag, DialogType type, String title, String message, List buttons,
                                 DialogButton cancelButton) {
        // Removing first moves a re-shown tag to the end without making a duplicate: with [a, b],
        // showing a again leaves [b, a].
        shownDialogs.remove(tag);
        shownDialogs.add(tag);
        // The list order is type, title, message, buttons, cancel button; cancelButton here is the
        // parameter, not the field of the same name.
        showDialogEvent(tag, Arrays.asList(type, title, message, buttons, cancelButton));
    }

    /** Shows a message with an OK button under its tag. */
    public final void showMessageDialog(String tag, String title, String message) {
        // The OK button is both the only button and the cancel button.
        showDialog(tag, DialogType.ALERT, title, message, Arrays.asList(okButton), okButton);
    }

    /** Closes the dialog shown under the tag; none is shown under it: nothing. */
    public final void dismissDialog(String tag) {
        // remove returns false for an unknown tag, so a second dismissal sends no second null
        // event.
        if (shownDialogs.remove(tag)) {
            showDialogEvent(tag, null);
        }
    }

    /**
     * Hands the dialog of the tag (its type, title, message, buttons and cancel button; null: its
     * dismissal) to the view, as a one-time event of the tag.
     */
    public void showDialogEvent(String tag, List dialog) {
        dispatchEvent(new BaseAction(tag, dialog));
    }

    /** The view's answer to the dialog shown under the tag: the button pressed; it is closed. */
    public void onDialogButton(String tag, DialogButton button) {
        // Unlike dismissDialog, nothing is sent to the view; only the tag is dropped, and an
        // unknown tag is ignored.
        shownDialogs.remove(tag);
    }

    /** A settings switch of the screen shows the value. */
    public final void updateSetting(Object key, boolean value) {
        // Boxes the value so setProperty gets a Boolean under the switch's key.
        setProperty(key, Boolean.valueOf(value));
    }

    /** Starts tracking the trip with its order as it is now, and shows the trips. */
    public final void trackTrip(Object trip) {
        tripRegistry.update(trip);
        refreshTrips();
    }

    /** Stops tracking the trip and shows the trips left. */
    public final void untrackTrip(Object trip) {
        tripRegistry.remove(trip);
        refreshTrips();
    }

    /** Shows the tracked trips. */
    public final void refreshTrips() {
        // Any trip change redraws the whole screen, since refresh is the only step.
        refresh();
    }
}
