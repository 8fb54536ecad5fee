/*
 * Fills the payout page, then fetches the connect link and keeps the result in connectUrl, where
 * the main button's click handler reads it. The main button starts disabled and is enabled only
 * when an answer carries a link, so it stays off until then. A failed request goes to a
 * MultiActionHandler rather than to the page, so the main button stays off and the main text stays
 * unset.
 */
package app.wallet;

import android.content.Intent;
import android.net.Uri;

import app.api.StripeConnectLinkRequest;
import app.api.StripeConnectLinkResponse;
import app.core.PresenterContext;
import app.driver.EventMapper;
import app.handler.MultiActionHandler;
import app.handler.OrderChannelController;
import app.handlers.BaseController;

import client.Client;

import com.lanviren.taxi.driver.view.DriverStripeInfoActivity;

import core.ServiceLink;

import iq.com.amin.karbala.driver.R;

import java.util.Optional;

import widgets.ButtonView;
import widgets.TextView2;

/**
 * The wallet's payout details (the wallet's PAYOUT and PAYOUT_STRIPE, RequestFactory 15 and 18),
 * shown in DriverStripeInfoActivity: the page asks the server for the driver's Stripe connect link
 * (StripeConnectLinkRequest, 1356; the answer StripeConnectLinkResponse, 1378, EventMapper 2 takes
 * its url). The main text shows the link, the main button opens it, the secondary button closes
 * the page; with no link the page says so and the main button stays off. A failed request is
 * logged (MultiActionHandler 9).
 */
public final class StripeInfoPresenter extends BaseController {
    /**
     * The answer id passed along with the request.
     */
    public static final int ANSWER_ID = 1378;

    /** The connect link of the server's last answer; null until it came or when it had none. */
    public String connectUrl;

    public StripeInfoPresenter(Client client) {
        super(client);
    }

    /** Shows the page: its title and texts, then asks for the link, which the answer shows. */
    public final void show(DriverStripeInfoActivity page) {
        ((TextView2) page.titleView.getValue()).setValue(page.getString(R.string.stripeInfoTitle));
        ((TextView2) page.secondaryText.getValue()).setValue(page.getString(R.string.stripeInfoSecondaryText));
        ButtonView main = (ButtonView) page.mainButton.getValue();
        ButtonView secondary = (ButtonView) page.secondaryButton.getValue();
        main.setValue(page.getString(R.string.stripeInfoMainButton));
        // Stays disabled until an answer with a link arrives.
        main.setEnabled(false);
        secondary.setValue(page.getString(R.string.stripeInfoSecondaryButton));
        secondary.view.setOnClickListener(v -> page.finish());
        main.view.setOnClickListener(v -> {
            // The handler reads connectUrl at click time, so it opens the link from the latest
            // answer.
            if (connectUrl != null) {
                page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(connectUrl)));
            }
        });
        // Assumes the client is a PresenterContext whose session is an OrderChannelController;
        // otherwise these casts throw ClassCastException.
        OrderChannelController channel = (OrderChannelController) ((PresenterContext) client).session();
        channel.api.request(new StripeConnectLinkRequest(), ANSWER_ID).subscribe(answer -> {
            // EventMapper 2 yields an Optional url. An empty one becomes null, which shows the
            // no-link text and keeps the main button off.
            Optional url = (Optional) new EventMapper(2).apply((StripeConnectLinkResponse) answer);
            connectUrl = (String) url.orElse(null);
            ((TextView2) page.mainText.getValue()).setValue(connectUrl != null
                    ? connectUrl : page.getString(R.string.stripeInfoNoLink));
            main.setEnabled(connectUrl != null);
        }, new MultiActionHandler(9, new ServiceLink(logger, this)));
    }
}
