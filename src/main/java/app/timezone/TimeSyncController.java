/*
 * Drives the time sync page from a TimeZoneResponse. show builds the screen model, wires its two
 * buttons and fills its fields through showZone before attaching it to the page. verify sends a
 * new request over the session's channel; on the answer it stores the response in zone, refills
 * the fields and finishes the page if the zones agree. zone and screen are shared state: show must
 * have created screen before showZone or verify runs, and zone must be non-null by then.
 */
package app.timezone;

import app.core.PresenterContext;
import app.dialog2.SwitchConsumer;
import app.handler.OrderChannelController;
import app.handlers.BaseController;
import app.messages2.DriverProfile2;
import app.util.StringHelper;

import client.Client;

import com.lanviren.taxi.driver.view.DriverSyncTimeActivity;

import iq.com.amin.karbala.driver.R;

import java.util.TimeZone;

import messages.Location;
import messages.PointMessage;
import messages.TimeZoneRequest;
import messages.TimeZoneResponse;

import ui.ScreenContext;


/**
 * The time sync page's controller (in place of the first commit's TimeZoneMismatchPresenter,
 * which stays out): it asks the server for the time zone at the driver's place (TimeZoneRequest,
 * 667) and shows the answer (TimeZoneResponse, 668) against the device's zone. The main page
 * opens the page (DriverSyncTimeActivity) when the two differ by more than three minutes, the
 * presenter's limit; verify again asks anew and closes the page once they agree, the settings
 * button opens the date settings (SwitchConsumer 15). It shows them through the page's screen
 * model, the first commit's TimeZoneMismatchModule.
 */
public final class TimeSyncController extends BaseController {
    /** The answer 668 follows the request 667. */
    public static final int ANSWER_ID = 668;
    /** The largest gap between the zones' offsets that counts as the same zone (ms). */
    public static final long LIMIT = 180000L;

    /** The server's last answer. */
    public TimeZoneResponse zone;
    /** The page's screen model (its views: ActivityFieldFunction 19-26), while it is shown. */
    public TimeZoneMismatchModule screen;

    /**
     * zone is the answer the page opens with; each answer that verify receives replaces it.
     */
    public TimeSyncController(Client client, TimeZoneResponse zone) {
        super(client);
        this.zone = zone;
    }

    /** The time zone request for the driver's place as the profile gives it, at this moment. */
    public static TimeZoneRequest request(OrderChannelController channel) {
        TimeZoneRequest request = new TimeZoneRequest();
        // Without a DriverProfile2 profile that has a location, the request asks for the point 0,
        // 0.
        Location location = channel.profile instanceof DriverProfile2 ? ((DriverProfile2) channel.profile).location : null;
        request.point = location != null
                ? new PointMessage(location.latitude, location.longitude)
                : new PointMessage(0.0, 0.0);
        // The timestamp is the device's wall clock at the moment the request is built.
        request.timestamp = System.currentTimeMillis();
        return request;
    }

    /** The device's offset from UTC now (ms). */
    public static long deviceOffset() {
        return StringHelper.currentOffset();
    }

    /** Whether the server's zone differs from the device's by more than the limit. */
    public static boolean mismatch(TimeZoneResponse zone) {
        // The gap is absolute and must be strictly above the limit. A server at UTC+03:00
        // (10800000) and a device at UTC+02:00 (7200000) differ by 3600000, which is a mismatch,
        // while a gap of exactly 180000 still counts as agreement.
        return Math.abs(zone.timezoneOffset - deviceOffset()) > LIMIT;
    }

    /** An offset as UTC+hh:mm. */
    public static String formatOffset(long offset) {
        return StringHelper.formatOffset(offset);
    }

    public final void show(DriverSyncTimeActivity page) {
        // The client must be a ScreenContext for the screen model to be built; the button
        // subscriptions that follow are added to the page's disposables.
        screen = new TimeZoneMismatchModule((ScreenContext) client);
        // Verify again asks anew; settings opens the date settings.
        page.getDisposables().add(screen.verifyAgainButton.events.subscribe(click -> verify(page)));
        page.getDisposables().add(screen.settingsButton.events.subscribe(click -> new SwitchConsumer(15, page).accept(null)));
        screen.verifyAgainButton.setValue(page.getString(R.string.SyncTime_VerifyAgain));
        screen.settingsButton.setValue(page.getString(R.string.SyncTime_Settings));
        // The fields are filled before the screen is attached, so they already hold the current
        // answer when attach runs.
        showZone(page);
        screen.attach(page);
    }

    /** Shows the server's zone against the device's, and whether they differ. */
    final void showZone(DriverSyncTimeActivity page) {
        boolean differs = mismatch(zone);
        // Hiding progress here ends the progress indicator that verify shows while it waits.
        screen.progress.setVisible(false);
        screen.message.setValue(page.getString(differs ? R.string.SyncTime_Message : R.string.SyncTime_Correct));
        screen.serverTime.setValue(formatOffset(zone.timezoneOffset));
        screen.serverTimeZone.setValue(
                page.getString(R.string.SyncTime_Server, zone.timeZoneId, formatOffset(zone.timezoneOffset)));
        screen.deviceTimeZone.setValue(
                page.getString(R.string.SyncTime_Device, TimeZone.getDefault().getID(), formatOffset(deviceOffset())));
    }

    /** Asks the server again, shows progress until it answers, and closes once the zones agree. */
    final void verify(DriverSyncTimeActivity page) {
        // The client must be a PresenterContext whose session is an OrderChannelController.
        OrderChannelController channel = (OrderChannelController) ((PresenterContext) client).session();
        screen.progress.setVisible(true);
        channel.api.request(request(channel), ANSWER_ID).subscribe(answer -> {
            zone = (TimeZoneResponse) answer;
            showZone(page);
            // If the zones still differ, the page stays open with the mismatch message from
            // showZone; only an agreeing answer finishes it.
            if (!mismatch(zone)) {
                page.finish();
            }
        });
    }
}
