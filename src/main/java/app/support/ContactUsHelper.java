/*
 * A WalletService subclass that also acts as a recipient repository. Both of its methods hand
 * their arguments straight to the inherited navigate and return its result, so the two paths open
 * pages in the same way.
 */
package app.support;

import app.env.ScreenEnvironment;
import app.presenter2.Presenter;

import controllers.ControllerContext;

import io.reactivex.rxjava3.core.i_2;

import java.util.function.Consumer;
import java.util.function.Supplier;

import payments.WalletService;

/**
 * The navigator the presenter holder hands out (app.di2.LazyPresenterHolder, binding 3 of
 * app.deps.IndexedFactory), in the app's screen host: the screens' requests are child controllers
 * that it starts and whose pages it opens (WalletService, app.api.ApiClient); contactUs is the
 * request of the support's contact page. It is the recipient search's repository too: a recipient
 * lookup makes the send credit screen, which its callback opens.
 */
public final class ContactUsHelper extends WalletService implements pl.RecipientRepository {
    public ContactUsHelper(ControllerContext context, ScreenEnvironment environment, Presenter navigation) {
        super(context, environment, navigation);
    }

    /**
     * Opens the support's contact page for the owner's screen: the request makes its controller,
     * the handler opens its page with the controller's id; the result ends with the page.
     */
    public final i_2 contactUs(Object owner, Supplier request, Consumer handler) {
        // Returns navigate's own i_2, built from the owner, the request and the handler.
        return navigate(owner, request, handler);
    }

    @Override
    public final i_2 execute(Object owner, Object request, Object callback) {
        // This untyped entry point casts the request and callback to Supplier and Consumer, so
        // passing any other types fails with ClassCastException.
        return navigate(owner, (Supplier) request, (Consumer) callback);
    }
}
