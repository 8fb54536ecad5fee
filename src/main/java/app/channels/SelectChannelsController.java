/*
 * Drives the channel picking page. show copies the session profile's channels into picked and
 * binds every PaymentChannel as a checkable row, and each tap flips that channel's membership in
 * picked. save writes a copy of picked into the profile, sends it, and waits on the session's
 * profile stream for the answer before posting the result and closing the page.
 */
package app.channels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.api.PaymentChannel;
import app.core.PresenterContext;
import app.driver.ui.SelectChannelsItemHolder;
import app.handler.OrderChannelController;
import app.handlers.BaseController;
import app.messages2.DriverProfile2;

import client.Client;

import com.lanviren.taxi.newdriver.view.DriverSelectChannelsActivity;

import iq.com.amin.karbala.driver.R;

import lists.ListSection;

import widgets.ButtonView;
import widgets.TextView2;

/**
 * The child controller of the settings' channels (RouteFunctions 12, shown in
 * DriverSelectChannelsActivity, RouteBuilder 25): the page lists the payment channels with the
 * driver's profile's (405, channels) checked; a tapped check box checks or unchecks its channel, and save
 * sends the profile with the picked channels, whose answer (the profile as the server keeps it) is
 * the session's profile from then on; the page then closes with the profile as its result.
 */
public final class SelectChannelsController extends BaseController {
    /** The channels picked on the page, in the order listed. */
    public final List<PaymentChannel> picked = new ArrayList<>();
    /** The wait for the saved profile. */
    public io.reactivex.rxjava3.disposables.Disposable answer;

    public SelectChannelsController(Client client) {
        super(client);
    }

    /**
     * Requires the client to be a PresenterContext whose session is an OrderChannelController;
     * otherwise the casts throw.
     */
    public final OrderChannelController channel() {
        return (OrderChannelController) ((PresenterContext) client).session();
    }

    /** Shows the page: its title, the channels with the profile's checked, and save. */
    public final void show(DriverSelectChannelsActivity page) {
        DriverProfile2 profile = (DriverProfile2) channel().profile;
        // Reset on each show, so picks that were never saved are dropped when the page is shown
        // again.
        picked.clear();
        if (profile != null && profile.channels != null) {
            picked.addAll(profile.channels);
        }
        ((TextView2) page.titleView.getValue()).setValue(page.getString(R.string.Settings_Channels));
        ListSection list = (ListSection) page.getChannelsListLazy();
        list.setBinder((holder, item) -> {
            SelectChannelsItemHolder row = (SelectChannelsItemHolder) holder;
            row.getChannelName().setValue(((PaymentChannel) item).name());
            // The binder reads picked whenever a row is bound, so a rebound row reflects the
            // current picks.
            row.getChannelCheckbox().setValue(picked.contains(item));
            row.getChannelCheckbox().view.setOnClickListener(v -> toggle((PaymentChannel) item));
        });
        list.setValue(Arrays.asList(PaymentChannel.values()));
        ButtonView save = (ButtonView) page.getSaveButtonLazy();
        save.setValue(page.getString(R.string.save));
        save.view.setOnClickListener(v -> save(page));
    }

    public final void toggle(PaymentChannel item) {
        // remove reports whether the channel was there: a present channel is removed, and an
        // absent one is appended.
        if (!picked.remove(item)) {
            picked.add(item);
        }
    }

    /**
     * Sends the profile with the picked channels; the answer, the next profile the session takes
     * (its profileSubject, which first replays the current one), closes the page.
     */
    public final void save(DriverSelectChannelsActivity page) {
        OrderChannelController channel = channel();
        DriverProfile2 profile = (DriverProfile2) channel.profile;
        if (profile == null) {
            return;
        }
        // A copy, so taps after save do not change the list already sent; note that the session's
        // own profile object is changed before sending.
        profile.channels = new ArrayList(picked);
        // A one-element array because the lambda cannot reassign a local. The first signal, the
        // replay of the current profile, is skipped with the counter at 0, so answer is not
        // disposed before subscribe has returned. The second signal closes the page.
        int[] profiles = {0};
        answer = channel.profileSubject.subscribe(signal -> {
            if (profiles[0]++ > 0 && !finished) {
                finished = true;
                answer.dispose();
                resultSubject.onNext(channel.profile);
                page.finish();
            }
        });
        channel.send(profile);
    }
}
