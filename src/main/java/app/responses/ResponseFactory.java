/*
 * Supplier that builds one side-menu controller each time get is called, chosen by kind and given
 * the host read from client.client. Kinds 4 to 9 are handled and any other yields null.
 * Construction only stores the two clients and the kind, so nothing is built until get runs.
 */
package app.responses;

import java.util.List;
import java.util.function.Supplier;

import app.api.ApiClient;
import app.cardlist.BaseCardsPresenter;
import app.core.PresenterContext;
import app.dispatch.LadderPresenter;
import app.dispatch.ProfilePresenter;
import app.feedback.FeedbackController;
import app.host.PresenterHost;
import app.recentjobs.RecentJobsController;
import app.router.RouterComponent;
import app.wallet.WalletPresenter;

import client.Client;

import ui.ScreenContext;

/**
 * Makes the controllers of the side menu's requests in the navigator's screen host, chosen by
 * kind: 6 the profile screen's and 5 the settings screen's (ProfilePresenter modes 0 and 1), 9
 * the credit info screen's (CreditInfoPresenter kind 0), 8 the feedback's (FeedbackController,
 * shown on MultiScreenPresenter types 1 and 2), 7 the recent jobs' (RecentJobsController) and 4
 * the ladder's (LadderPresenter, on the items of the channel's card router, none selected).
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
        // The host is read on every call, and each call builds a new controller rather than
        // reusing one.
        Object host = client.client;
        switch (kind) {
            case 4: {
                // The ladder gets the session router's repository items as its list, no selected
                // item, and the repository itself.
                RouterComponent router = ((BaseCardsPresenter) ((PresenterContext) host).session()).router;
                return new LadderPresenter((ScreenContext) host, (List) router.repository.y, null, router.repository);
            }
            case 5:
                // Kinds 5 and 6 build the same presenter class and differ only in the mode passed,
                // 1 or 0.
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
                // Unknown kinds give null rather than failing, so a caller must allow for no
                // controller.
                return null;
        }
    }
}
