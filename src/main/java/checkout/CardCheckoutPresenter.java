/*
 * Presenter for a card verification screen that loads either a URL or inline data and reacts to
 * web-view events. The constructor registers a CardEventHandler and sets the screen's title and
 * close icon. createChain puts a fresh subject, the view's exit action and the router's results
 * into the chain it builds. handleEvent routes each incoming event to loading state, page loading,
 * a confirmation dialog or an alert.
 */
package checkout;

import dialogs.Dialog;
import dialogs.RequestBuilder;
import dialogs.ResultMapper;
import dialogs.ShowRequest;

import chain.ChainAction;

import navigation.Router;

import targets.ResolvedTarget;

import app.analytics.Analytics;
import app.driver.icons.IconRegistry;
import handlers.ActionSink;
import handlers.StreamFactory;
import session.SessionTarget;
import session.TargetType;
import app.ui.event.WebViewEvent;

import action.BaseAction;
import events.ScreenHost;

import screen.BaseScreenModel;

import base.BasePresenter;

import locale.LocalizedStrings;

import io.reactivex.rxjava3.core.n_2;
import io.reactivex.rxjava3.subjects.h_2;

import flow.CommonCreditCardErrorType;

public final class CardCheckoutPresenter extends BasePresenter {

    /**
     * Holds the url, data and pending state that load() works from; handleEvent writes them before
     * each load.
     */
    public final CardEventHandler eventHandler;

    public CardCheckoutPresenter(
            ScreenHost root,
            ActionSink sink) {

        super(root, sink);
        eventHandler = new CardEventHandler(this);
        addEventHandler(eventHandler);

        // screen is cast to CheckoutScreen, the type createView returns; any other screen type
        // throws ClassCastException.
        CheckoutScreen x2 = (CheckoutScreen) screen;

        String title = getStrings().cardVerificationTitle();
        x2.view.setTitle(title);
        x2.view.setIcon(((IconRegistry) icons).getIcon("CROSS"));
    }

    @Override
    public final n_2 createChain() {
        CommonCreditCardErrorType br = new CommonCreditCardErrorType(
                this,
                new StreamFactory(18));

        // A new instance replaces the inherited subject field on every build and is added to the
        // chain.
        subject = new h_2<>();
        br.add(subject);

        CheckoutScreen x2 = (CheckoutScreen) screen;
        // Exit from the view maps to ChainAction.EXIT, and router results feed the same chain.
        br.bind(x2.view, ChainAction.EXIT);
        br.add(x2.router.results);

        return br.build();
    }

    @Override
    public final BaseScreenModel createView() {
        return new CheckoutScreen(this);
    }

    @Override
    public final void handleEvent(BaseAction pa) {

        // The type must be a WebViewEvent; what the payload must be depends on the case below.
        WebViewEvent wve = (WebViewEvent) pa.type;
        Object m = pa.payload;

        // Dispatches on the position of the event in WebViewEvent
        switch (wve.ordinal()) {
            case 0:

                CheckoutScreen x2 = (CheckoutScreen) screen;
                // Unboxing the payload means a null payload throws NullPointerException.
                x2.view.setLoading((Boolean) m);
                break;

            case 1:

                Analytics.trackEvent("Card_3dSecure_Shown");
                // url and data are mutually exclusive here: one is set, the other cleared, and
                // pending is reset before load().
                eventHandler.url=(String) m;
                eventHandler.data=null;
                eventHandler.pending=false;
                eventHandler.load();
                break;

            case 2:

                // Sends the same analytics event as the URL case; only the payload form differs.
                Analytics.trackEvent("Card_3dSecure_Shown");
                String data = (String) m;
                eventHandler.url=null;
                eventHandler.data=data;
                eventHandler.pending=false;
                eventHandler.load();
                break;

            case 3:

                LocalizedStrings strings = getStrings();

                RequestBuilder rba = new RequestBuilder();

                // Two-button confirmation with a localized title and button texts; ResultMapper
                // codes 12 and 13 keep the two buttons' results distinct.
                String title = strings.confirmTitle();
                rba.title = title;

                ResultMapper m4 = new ResultMapper(12);
                String text = strings.confirmPositive();
                rba.positive(m4, text);

                ResultMapper m5 = new ResultMapper(13);
                String canceled = strings.confirmNegative();
                rba.negative(m5, canceled);

                Dialog r = rba.build();

                CheckoutScreen x3 = (CheckoutScreen) screen;
                x3.router.show(r);
                break;

            case 4:

                Router router = ((CheckoutScreen) screen).router;
                ResultMapper m3 = new ResultMapper(11);

                // Alert with no title and a single primary button whose press resolves through
                // ResultMapper(11).
                String f = getStrings().alertButton();
                SessionTarget lct = new SessionTarget(f, TargetType.PRIMARY);
                ResolvedTarget t = new ResolvedTarget(m3,lct);

                LocalizedStrings ls = getStrings();
                String nes = ls.alertMessage();
                ShowRequest r2 = new ShowRequest(null, nes, t);
                router.show(r2);
                break;

            // Other event positions are ignored.
            default:
                break;
        }
    }
}
