/*
 * Extends ApiClient so wallet screens open child screens through navigate; execute and start are
 * the same call under two names. choosePaymentMethod reads the owner's session, opens the card
 * picker and maps its result. The picker's selected ladder item is matched by id against each
 * payment account. The first match is returned as a PaymentAccountUpdate through Maybe.o, and with
 * no selection or no match i_2.j() is returned instead.
 */
package payments;

import java.util.ArrayList;
import java.util.function.Consumer;
import java.util.function.Supplier;

import app.api.ApiClient;
import app.env.ScreenEnvironment;
import app.presenter2.Presenter;

import com.google.android.gms.internal.measurement.l3;

import controllers.ControllerContext;

import io.reactivex.rxjava3.core.i_2;

/**
 * The wallet screen's navigator: an ApiClient whose requests (execute, start) open a child screen
 * made by the factory and give its result. Choosing a payment method from the profile's channels
 * (params wraps them) gives the driver's payment account to top up with: the card picker (the
 * ladder's LadderPresenter on the driver's cards, ResponseFactory 4, opened by ApiMapper 11) gives,
 * once the driver closes it, the card picked there, which is one of the accounts the server sent
 * (1110), or none; resume opens the choice again with the same params.
 */
public class WalletService extends ApiClient {
    public WalletService(ControllerContext context, ScreenEnvironment environment, Presenter presenter) {
        super(context, environment, presenter);
    }

    public final i_2 execute(Object owner, Supplier factory, Consumer callback) {
        return navigate(owner, factory, callback);
    }

    public final i_2 start(Object owner, Supplier factory, Consumer callback) {
        return navigate(owner, factory, callback);
    }

    public final i_2 choosePaymentMethod(Object owner, ArrayList channels, l3 params) {
        // The session is read and cast before the picker opens. An owner that is not a
        // BasePresenter, or whose session is not an OrderChannelController, fails here at once.
        app.handler.OrderChannelController channel =
                (app.handler.OrderChannelController) ((app.handlers.BasePresenter) owner).session();
        i_2 picker = navigate(owner, app.responses.ResponseFactory.create(this, this, 4), new app.api.ApiMapper(this, 11));
        return new io.reactivex.rxjava3.internal.operators.maybe.o(picker, ladder -> {
            app.ladder.LadderItem card = ((app.dispatch.LadderPresenter) ladder).selectedItem;
            for (app.api.ApiPaymentAccount account : channel.paymentAccounts.accounts.values()) {
                // Ids are compared as strings: a card with id "42" matches an account whose
                // paymentAccountId.id is 42. A null card skips every account.
                if (card != null && card.getId().equals(String.valueOf(account.paymentAccountId.id))) {
                    return io.reactivex.rxjava3.core.Maybe.o(new app.payments.PaymentAccountUpdate(account));
                }
            }
            return i_2.j();
        }, 0);
    }

    public final i_2 resume(Object owner, ArrayList channels, l3 params) {
        // Resuming repeats the whole choice with the same arguments, so the picker opens again.
        return choosePaymentMethod(owner, channels, params);
    }
}
