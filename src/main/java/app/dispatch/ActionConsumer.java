package app.dispatch;

import app.handler.OrderChannelController;
import app.messages2.DriverProfile2;
import app.viewstate.ProfileStateKey;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Consumer shared by ProfilePresenter: kind 0 shows the company name from the current driver
 * profile, kind 2 lists the settings entries again for the current profile (the subscription
 * details while its subscription is enabled), and any other kind shows the network error.
 */
public final class ActionConsumer implements Consumer {
    public final int kind;
    public final ProfilePresenter presenter;

    public ActionConsumer(ProfilePresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        ProfilePresenter presenter = this.presenter;
        switch (kind) {
            case 0:
                {
                    // The value passed in is ignored; the name is read from the component at the
                    // moment of each emission.
                    presenter.setState(ProfileStateKey.SHOW_COMPANY_NAME, ((DriverProfile2) ((OrderChannelController) presenter.getComponent()).profile).companyName);
                    return;
                }
            case 2:
                {
                    presenter.canEdit = ((DriverProfile2) ((OrderChannelController) presenter.getComponent()).profile).subscriptionEnabled;
                    presenter.loadItems();
                    return;
                }
            default:
                {
                    presenter.messenger.showNetworkError();
                    return;
                }
        }
    }
}
