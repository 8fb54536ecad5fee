package app.responses;

import java.util.function.Supplier;

import app.api.ApiClient;
import app.core.PresenterContext;
import app.dispatch.ProfilePresenter;
import app.feedback.FeedbackController;
import app.host.PresenterHost;
import app.recentjobs.RecentJobsController;
import app.wallet.WalletPresenter;

import client.Client;

/**
 * Makes the controllers of the side menu's requests in the navigator's screen host, chosen by
 * kind: 6 the profile screen's and 5 the settings screen's (ProfilePresenter modes 0 and 1), 9
 * the credit info screen's (CreditInfoPresenter kind 0), 8 the feedback's (FeedbackController,
 * shown on MultiScreenPresenter types 1 and 2) and 7 the recent jobs' (RecentJobsController). The
 * ladder (4) has no controller, so it makes none (the request completes empty).
 */
public final class ResponseFactory implements Supplier {
    public final ApiClient client;
    public final ApiClient navigator;
    public final int kind;

    public ResponseFactory(ApiClient client, ApiClient navigator, int kind) {
        this.client = client;
        this.navigator = navigator;
        this.kind = kind;
    }

    public static ResponseFactory create(ApiClient client, ApiClient navigator, int kind) {
        return new ResponseFactory(client, navigator, kind);
    }

    @Override
    public final Object get() {
        Object host = client.client;
        switch (kind) {
            case 5:
                return new ProfilePresenter((PresenterHost) host, 1);
            case 6:
                return new ProfilePresenter((PresenterHost) host, 0);
            case 7:
                return new RecentJobsController((Client) host);
            case 8:
                return new FeedbackController((Client) host);
            case 9:
                // The credit page's presenter is the wallet, whose own presenter is the credit info.
                return new WalletPresenter((PresenterContext) host);
            default:
                return null;
        }
    }
}
