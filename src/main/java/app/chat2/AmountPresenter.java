/*
 * Handles the top-up amount screen. handleAction dispatches on the PaymentAction ordinal to close,
 * load saved cards, update the entered amount, check it against a minimum, or submit a CVV. Most
 * branches, createProcessor and onResume cast this to TopUpPresenter, so a concrete subclass must
 * be that type. createProcessor wires the processor, data source and cards loader that the
 * card-loading branch later reads, so it must run before that action arrives. The amount stored by
 * the update branch is the one the continue branch checks.
 */
package app.chat2;

import app.adapters.IndexedAdapter;
import app.cards.CardRepository;
import app.cardstore.CardStore;
import app.core.MoneyUtils;
import app.messages2.DriverProfile2;
import app.handler.OrderChannelController;
import app.processor.PresenterBase;
import app.loaders.LoaderModule;
import app.loading.CardsLoader;
import app.loading.LoadCardsFallback;
import app.loading.LoadCardsTask;
import app.driver.EventMapper;
import app.api.PaymentMethodType2;
import app.api.Currency;
import messages.Money;
import app.payment.PaymentAction;
import app.payment.PaymentMessage;
import checks.Preconditions;
import app.presentation.screen.MultiScreenPresenter;
import app.processor.Action;
import app.processor.Processor;
import app.processor.ProcessorContext;
import app.remote.ApiModule;
import app.sources.TopUpDataSource;
import app.topup.TopUpModule;
import app.messages2.ValueHolder;
import app.wallet.TopUpConsumer;
import app.wallet.TopUpPresenter;

import component.ModuleComponent;

import com.google.android.gms.internal.measurement.l3;

import io.reactivex.rxjava3.core.i_2;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.maybe.o;

import java.util.ArrayList;

import dialog.DialogAction;

import query.SwitchBiFunction;

public abstract class AmountPresenter extends PresenterBase {
    public MultiScreenPresenter processor;
    public Boolean continueEnabled;
    /**
     * Last amount built from the entry; null before any entry and after a null payload.
     */
    public Money amount;
    /**
     * Lower bound checked on continue; when null, no minimum is enforced.
     */
    public Money minimumAmount;
    /**
     * Continue is enabled only while this is non-null and the amount is positive.
     */
    public PaymentMethodType2 analytics;

    @Override  // app.processor.PresenterBase
    public final void handleAction(Action action) {
        PaymentMessage paymentMessage = (PaymentMessage) action;
        // Dispatch relies on the declaration order of PaymentAction, so reordering its constants
        // changes which branch runs.
        int ordinal = ((PaymentAction) paymentMessage.type).ordinal();
        if (ordinal == 0) {
            finish();
        }
        else if (ordinal == 1) {
            TopUpPresenter topUp = (TopUpPresenter) this;
            ArrayList cards = topUp.cardList;
            l3 cardsWrapper = new l3(cards);
            Disposable[] subscriptions = new Disposable[1];
            CardsLoader loader = topUp.cardsLoader;
            // Uses the card list and the loader that createProcessor stored on the subclass.
            i_2 loading = loader.load(topUp, new LoadCardsTask(loader, cards, cardsWrapper, 0), new LoadCardsFallback(loader, 3));
            EventMapper mapper = new EventMapper(27);
            subscriptions[0] = new o(loading, mapper, 0).subscribe(new TopUpConsumer(topUp, 0));
            // The subscription joins the presenter's disposables.
            topUp.disposables.addAll(subscriptions);
        }
        else if (ordinal == 2) {
            // The payload is the typed amount as a Double; null clears the amount and disables
            // continue.
            Double value = (Double) paymentMessage.payload;
            Money money;
            if (value != null) {
                // Currency comes from the driver profile; when the profile has no currency, or
                // parse yields null, toMoney gets a null currency.
                Currency currency = ((DriverProfile2) ((OrderChannelController) ((TopUpPresenter) this).getComponent()).profile).currency;
                app.api.Currency apiCurrency;
                if (currency != null) {
                    apiCurrency = app.api.Currency.parse(currency.code);
                } else {
                    apiCurrency = null;
                }
                money = MoneyUtils.toMoney(value, apiCurrency != null ? Currency.of(apiCurrency.value) : null);
            } else {
                money = null;
            }
            amount = money;
            // Example: an amount whose longValue() is 25 with a method set gives true; 0, a null
            // amount or a null method gives false.
            boolean flag = amount != null && amount.amount.longValue() > 0L && analytics != null;
            // Continue state is posted first, then SHOW_FEE with null, on every amount change.
            postValue(DialogAction.ENABLE_CONTINUE, flag);
            ((TopUpPresenter) this).postValue(DialogAction.SHOW_FEE, null);
        }
        else if (ordinal == 3) {
            // With no amount entered, continue does nothing.
            if (amount != null) {
                boolean flag = true;
                // Example: amount 50 against minimum 100 posts the error carrying the minimum and
                // stops; amount 100 is not below 100, so the CVV step starts with a null CVV.
                if (minimumAmount != null && amount.amount.longValue() < minimumAmount.amount.longValue()) {
                    postValue(DialogAction.SHOW_ERROR_MINIMAL_VALUE, minimumAmount);
                    flag = false;
                }
                if (flag) {
                    ((TopUpPresenter) this).submitCvv(null);
                }
            }
        }
        else if (ordinal == 4) {
            ((TopUpPresenter) this).submitCvv((String) paymentMessage.payload);
        }
    }

    @Override  // app.processor.PresenterBase
    public final Processor createProcessor(ProcessorContext context) {
        TopUpPresenter topUp = (TopUpPresenter) this;
        TopUpModule module = ((OrderChannelController) topUp.getComponent()).topUpModule;
        // checkNotNull fails at once if the module supplies no context or loader, rather than
        // later in handleAction.
        ProcessorContext processorContext = ((ModuleComponent) module.appComponent).processorContext();
        Preconditions.checkNotNull(processorContext);
        topUp.processor = new MultiScreenPresenter(processorContext, 7);
        topUp.dataSource = new TopUpDataSource(new IndexedAdapter(12, new CardRepository((CardStore) module.cardStoreProvider.get())),
                ((ApiModule) module.apiModule).api(), new ValueHolder(5, 0), 21);
        CardsLoader loader = ((LoaderModule) module.loaderModule).cardsLoader();
        Preconditions.checkNotNull(loader);
        topUp.cardsLoader = loader;
        return processor;
    }

    @Override  // app.processor.PresenterBase
    public void onResume() {
        super.onResume();
        DialogAction command = DialogAction.SET_CURRENCY;
        // Same currency resolution as the amount-update branch; null is posted when no currency
        // can be resolved.
        Currency currency = ((DriverProfile2) ((OrderChannelController) ((TopUpPresenter) this).getComponent()).profile).currency;
        app.api.Currency apiCurrency;
        if (currency != null) {
            apiCurrency = app.api.Currency.parse(currency.code);
        } else {
            apiCurrency = null;
        }
        postValue(command, apiCurrency != null ? Currency.of(apiCurrency.value) : null);
    }

    public AmountPresenter(ProcessorContext session) {
        super(session);
        // Continue starts disabled.
        continueEnabled = Boolean.FALSE;
        reducer = new SwitchBiFunction(7);
    }
}
