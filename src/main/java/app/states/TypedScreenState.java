/*
 * Binds one page to its screen model according to kind and routes the presenter's commands back
 * into that model. The constructor builds and wires the page at once, so an unknown kind fails at
 * construction rather than on first use. Afterwards onAction sends each action to the handler for
 * the same kind. The model's two buttons push ToStringFunction requests into the inherited
 * callback. Commands coming back update the model's message, offsets and progress, or open the
 * settings.
 */
package app.states;

import action.Action;
import action.BaseAction;

import app.actions.CustomErrorType;
import app.actions.ToStringFunction;
import app.dialog2.SwitchConsumer;
import app.screen.ViewState;
import app.screenmodel.ScreenState;
import app.timezone.TimeZoneMismatchModule;
import app.timezonemodel.IncorrectTimeType;
import app.timezonemodel.TimeZoneCommand;

import com.lanviren.taxi.driver.view.DriverSyncTimeActivity;

import iq.com.amin.karbala.driver.R;

/**
 * A presenter's view of its page, chosen by kind: 13 is the time zone page's
 * (app.timezone.TimeZoneMismatchPresenter on DriverSyncTimeActivity), through the page's screen
 * model (TimeZoneMismatchModule): what is wrong, the server's offset, the device's offset, the
 * progress while a time sync runs; verify again and the settings button go to the callback
 * (ToStringFunction with SYNC_TIME or OPEN_TIME_SETTINGS), and the presenter's OPEN_TIME_SETTINGS
 * opens the date settings (SwitchConsumer 15).
 */
public final class TypedScreenState extends ScreenState {
    public final Object context;
    public final int kind;
    /** The time zone page's screen model (kind 13). */
    public TimeZoneMismatchModule timeZone;

    public TypedScreenState(Object context, int kind) {
        // The base state receives the context only when it is a ViewState; otherwise it receives
        // null.
        super(context instanceof ViewState ? (ViewState) context : null);
        this.context = context;
        this.kind = kind;
        switch (kind) {
            case 13:
                // The cast assumes kind 13 is always constructed with a DriverSyncTimeActivity;
                // any other context throws ClassCastException here.
                showTimeZone((DriverSyncTimeActivity) context);
                break;
            default:
                // Every kind other than 13 is rejected, so a half-built state is never returned.
                throw new IllegalStateException("kind " + kind);
        }
    }

    /**
     * The order matters. The model is created first. Both button subscriptions are then added to
     * the page's disposables, which own them. The labels are set and the progress is hidden. Only
     * after that is the model attached to the page.
     */
    final void showTimeZone(DriverSyncTimeActivity page) {
        timeZone = new TimeZoneMismatchModule(this);
        page.getDisposables().add(timeZone.verifyAgainButton.events.subscribe(
                click -> callback.accept(new ToStringFunction(CustomErrorType.SYNC_TIME))));
        page.getDisposables().add(timeZone.settingsButton.events.subscribe(
                click -> callback.accept(new ToStringFunction(CustomErrorType.OPEN_TIME_SETTINGS))));
        timeZone.verifyAgainButton.setValue(page.getString(R.string.SyncTime_VerifyAgain));
        timeZone.settingsButton.setValue(page.getString(R.string.SyncTime_Settings));
        timeZone.progress.setVisible(false);
        timeZone.attach(page);
    }

    @Override
    public void onAction(Action action) {
        switch (kind) {
            case 13:
                // Each action is treated as a BaseAction that carries a TimeZoneCommand; for any
                // other kind, actions are ignored.
                onTimeZoneCommand((DriverSyncTimeActivity) context, (BaseAction) action);
                break;
            default:
                break;
        }
    }

    final void onTimeZoneCommand(DriverSyncTimeActivity page, BaseAction action) {
        Object value = action.payload;
        // The payload's meaning depends on the command: an IncorrectTimeType, the server's offset,
        // the device's offset or null, or a Boolean for the progress.
        switch ((TimeZoneCommand) action.eventType) {
            case SHOW_INCORRECT_TYPE:
                // Only IncorrectTimeType.TIMEZONE selects the plain message; any other value, null
                // included, falls through to the time-and-zone text.
                timeZone.message.setValue(page.getString(value == IncorrectTimeType.TIMEZONE
                        ? R.string.SyncTime_Message : R.string.SyncTime_TimeAndZone));
                break;
            case SHOW_CORRECT_TIMEZONE:
                timeZone.serverTime.setValue(value);
                break;
            case SHOW_INCORRECT_TIMEZONE:
                // The device's offset comes only where the zones alone explain the gap (null otherwise).
                timeZone.deviceTimeZone.setVisible(value != null);
                timeZone.deviceTimeZone.setValue(value);
                break;
            case SHOW_PROGRESS:
                // Boolean.TRUE.equals keeps a null payload from throwing and treats it as hidden.
                timeZone.progress.setVisible(Boolean.TRUE.equals(value));
                break;
            case OPEN_TIME_SETTINGS:
                // SwitchConsumer 15 receives the page and a null value; the command's own payload
                // is not passed on.
                new SwitchConsumer(15, page).accept(null);
                break;
            default:
                // Any other command leaves the page unchanged.
                break;
        }
    }
}
