/*
 * Routes one of three event streams into TimeZoneMismatchPresenter, with kind picking the branch;
 * the presenter subscribes one instance per stream when it is constructed. No branch uses the
 * received value; each acts only on the presenter's state.
 */
package app.timezone;

import io.reactivex.rxjava3.functions.Consumer;

import app.messages2.DriverProfile2;

import app.timezonemodel.TimeZoneCommand;

import app.util.StringHelper;

public final class TimeSyncObserver implements Consumer {
    // 0: clock offset changed, 1: sync request finished, other: server profile updated
    public final int kind;
    public final TimeZoneMismatchPresenter presenter;

    public TimeSyncObserver(TimeZoneMismatchPresenter timeZoneMismatchPresenter, int i) {
        this.kind = i;
        this.presenter = timeZoneMismatchPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.presenter.checkTimezone();
                return;
            case 1:
                this.presenter.isSyncing = false;
                // Hides the progress that handleAction showed when it sent the sync request.
                this.presenter.sendCommand(TimeZoneCommand.SHOW_PROGRESS, false);
                this.presenter.checkTimezone();
                return;
            default:
                // Reads the profile captured when the presenter was built, not the event; without
                // a profile or an offset, nothing is shown.
                DriverProfile2 driverProfile2 = this.presenter.lastServerTime;
                if (driverProfile2 != null) {
                    Long offset = driverProfile2.timezoneOffset;
                    if (offset != null) {
                        this.presenter.sendCommand(TimeZoneCommand.SHOW_CORRECT_TIMEZONE, StringHelper.formatOffset(offset));
                    }
                }
                return;
        }
    }
}
