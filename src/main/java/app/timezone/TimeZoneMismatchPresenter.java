/*
 * Compares the device clock and timezone with the server and either keeps the screen showing the
 * mismatch or finishes it. Construction builds the data model, captures the server profile once,
 * and subscribes TimeSyncObserver to clock offset changes, sync results and profile updates, which
 * can each lead to checkTimezone. A sync action sends a request stamped with the current time and
 * shows progress until the result arrives.
 */
package app.timezone;

import app.actions.CustomErrorType;
import app.actions.ToStringFunction;

import app.config.ScreenConfigurator;

import app.core.Clock;
import app.core.TimeSettings;

import app.di.ServiceLocator;

import app.dispatch.BaseScreen;

import app.env.ScreenEnvironment;

import app.callbacks.PresenterCallback;
import app.handlers.StateMachine;

import app.messages2.DriverProfile2;

import app.screen.ScreenView;
import app.screen.ViewContext;

import app.screenmodel.ScreenState;

import app.states.TypedScreenState;

import app.timezonedata.TimeZoneDataModel;

import app.timezonemodel.IncorrectTimeType;
import app.timezonemodel.TimeZoneCommand;

import app.util.StringHelper;

import component.ModuleComponent;

import io.reactivex.rxjava3.disposables.Disposable;

import messages.PhoneVerificationRequest;

import mvi.Action;

public final class TimeZoneMismatchPresenter extends BaseScreen {
    public final TimeZoneDataModel dataComponent;
    public boolean isSyncing;
    public boolean isTimezoneCorrect;
    public final DriverProfile2 lastServerTime;
    public final Clock clock;
    public final StateMachine timer;
    public boolean wasDismissed;

    public TimeZoneMismatchPresenter(ScreenEnvironment screenEnvironment) {
        super(screenEnvironment);
        this.dataComponent = new TimeZoneDataModel(services);
        this.lastServerTime = (DriverProfile2) this.dataComponent.serverProfile;
        this.clock = this.dataComponent.clock;
        // The timer runs only while the mismatch is shown: checkTimezone starts it at 0 and stops
        // it just before finishing.
        this.timer = new StateMachine(this, ((ModuleComponent) services.settingsAux.component).scheduler(), this.clock, 3);

        factory = new ScreenConfigurator(4);
        disposables.addAll(new Disposable[] {
                this.dataComponent.clockOffset.changes.subscribe(new TimeSyncObserver(this, 0)),
                this.dataComponent.syncResults.subscribe(new TimeSyncObserver(this, 1)),
                this.dataComponent.profileUpdates.subscribe(new TimeSyncObserver(this, 2))
        });
    }

    public void checkTimezone() {
        int settingsValue = TimeSettings.defaultValue;
        // Device clock and timezone may each drift by at most three minutes
        boolean isIncorrectType = Math.abs(this.dataComponent.clockOffset.offsetMillis()) > 180000L;
        long n = StringHelper.currentOffset();
        DriverProfile2 driverProfile2 = this.lastServerTime;
        boolean isServerTimeCorrect = false;
        if (driverProfile2 != null && driverProfile2.timezoneOffset != null) {
            // Unboxes the offset; a profile without an offset leaves the timezone treated as incorrect.
            long serverTime = driverProfile2.timezoneOffset.longValue();
            // Compares the size of the clock offset with the gap between the server and device
            // timezone offsets; for example, clock offset 60000, server 10800000 and device
            // 7200000 give a difference of 3540000, over 180000, so the timezone is incorrect.
            isServerTimeCorrect = Math.abs(Math.abs(this.dataComponent.clockOffset.offsetMillis()) - Math.abs(serverTime - n)) <= 180000L;
        }
        this.isTimezoneCorrect = isServerTimeCorrect;
        if (isIncorrectType) {
            this.timer.start(0L);
            // The reported type depends only on isTimezoneCorrect: TIMEZONE when it holds,
            // TIME_AND_TIMEZONE otherwise.
            sendCommand(TimeZoneCommand.SHOW_INCORRECT_TYPE, this.isTimezoneCorrect ? IncorrectTimeType.TIMEZONE : IncorrectTimeType.TIME_AND_TIMEZONE);
            if (driverProfile2 != null) {
                Long serverTimezone = driverProfile2.timezoneOffset;
                if (serverTimezone != null) {
                    sendCommand(TimeZoneCommand.SHOW_CORRECT_TIMEZONE, StringHelper.formatOffset(serverTimezone));
                }
            }
            // The device timezone text is sent only when the timezone matches; otherwise the
            // command carries null.
            String deviceTimezone = this.isTimezoneCorrect ? StringHelper.formatOffset(StringHelper.currentOffset()) : null;
            sendCommand(TimeZoneCommand.SHOW_INCORRECT_TIMEZONE, deviceTimezone);
        } else {
            // With the clock within three minutes, the screen finishes whatever the timezone
            // comparison found.
            this.timer.stop();
            finish();
        }
    }

    @Override
    public void handleAction(Action action) {
        // The action's value must be a CustomErrorType: ordinal 0 requests a sync, 1 opens time
        // settings, and any other ordinal is ignored.
        int ordinal = ((CustomErrorType) ((ToStringFunction) action).value).ordinal();
        if (ordinal == 0) {
            boolean z = this.dataComponent.send(new PhoneVerificationRequest(Long.valueOf(System.currentTimeMillis())));
            // isSyncing records whether send accepted the request; TimeSyncObserver clears it when
            // a sync result arrives.
            this.isSyncing = z;
            sendCommand(TimeZoneCommand.SHOW_PROGRESS, z);
        } else if (ordinal == 1) {
            sendCommand(TimeZoneCommand.OPEN_TIME_SETTINGS);
        }
    }

    @Override
    public void initRoutes(ServiceLocator serviceLocator) {
    }

    @Override
    public ScreenView createController(ViewContext context) {
        ScreenState state = new TypedScreenState(context, 13);
        state.setCallback(new PresenterCallback(4, this));
        return state;
    }
}
