/*
 * Presenter for the wallet screen. On construction it reads the OrderChannelController session,
 * seeds the balance and subscribes four streams, all added to the inherited CompositeDisposable.
 * The profile subject, wrapped with MultiplexCallback and given StateConsumer type 0, goes with
 * balanceState's b into n_2.i, whose output StateConsumer type 1 handles. The document and
 * removed-id subjects feed balanceState through AvailabilityMapper, and the balance subject feeds
 * StateConsumer type 2. handleAction turns user actions into finishing, choosing a payment method
 * or starting a WalletService request, and it needs initRoutes to have set the service first.
 */
package app.wallet;

import androidx.emoji2.text.s_2;

import com.google.android.gms.internal.measurement.l3;

import app.dispatch.BaseScreen;
import app.dispatch.AvailabilityMapper;
import app.dispatch.MultiplexCallback;
import app.dispatch3.BiFunctionFactory;
import app.handlers.CallbackDispatcher;
import app.subjects.MultiStepAdapter;

import actions.WalletAction;
import actions.WalletActionType;

import checks.Preconditions;

import app.handler.OrderChannelController;

import app.di2.LazyPresenterHolder;

import io.reactivex.rxjava3.core.i_2;
import io.reactivex.rxjava3.core.n_2;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.maybe.o;
import io.reactivex.rxjava3.internal.operators.observable.u0_2;
import io.reactivex.rxjava3.subjects.p_2;

import java.util.ArrayList;

import messages.Money;

import app.core.PresenterContext;

import payments.ChannelsRequest;
import payments.ResultCallback;
import payments.ResultHandler;
import payments.WalletService;

import requests.RequestFactory;

import app.di.ServiceLocator;

import flow.FlowContext;

import mvi.Action;

import presenter.BasePresenter;

import app.messages2.DriverProfile2;

import events.WalletEvent;

public final class WalletPresenter extends BaseScreen {
    /**
     * Shared with StateConsumer type 1, which reads it while building items, and with both
     * AvailabilityMappers; it starts from the session's current orders.
     */
    public final s_2 balanceState;
    /**
     * Set by initRoutes; handleAction dereferences it for every section except PAYMENT_METHODS
     * without channels, so actions must not arrive before routes are set up.
     */
    public WalletService service;
    /**
     * Latest profile channel list, written by StateConsumer type 0; it stays null until a profile
     * arrives, and handleAction then shows the add-credit-in-office notification.
     */
    public ArrayList channels;

    public WalletPresenter(PresenterContext adapter) {
        super(adapter);
        this.factory = new BiFunctionFactory(7);

        OrderChannelController controller = (OrderChannelController) session();

        // Must be assigned before the subscriptions below, which read balanceState and hand it to
        // the AvailabilityMappers.
        this.balanceState = new s_2(controller.ordersById.values(), null);

        // Seeds SET_BALANCE from the controller's stored balance before any emission; a null
        // balance becomes zero in the profile's currency.
        setBalance(controller.balance);
        Disposable[] arr = new Disposable[4];
        io.reactivex.rxjava3.subjects.b_2 e = ((OrderChannelController) session()).profileSubject;
        MultiplexCallback callback = new MultiplexCallback(14, this);
        e.getClass();
        Disposable profileSubscription = n_2.i(new u0_2(e, callback, 0).o(new StateConsumer(this, 0)), (p_2) this.balanceState.b, new MultiStepAdapter(8)).subscribe(new StateConsumer(this, 1));

        arr[0] = profileSubscription;

        s_2 state = this.balanceState;
        AvailabilityMapper mapperOne = new AvailabilityMapper(state, 2);
        Disposable documentSubscription = controller.documentSubject.subscribe(mapperOne);
        arr[1] = documentSubscription;

        AvailabilityMapper mapperTwo = new AvailabilityMapper(state, 3);
        Disposable removedIdsSubscription = controller.removedIdsSubject.subscribe(mapperTwo);
        arr[2] = removedIdsSubscription;
        Disposable balanceSubscription = controller.balanceSubject.subscribe(new StateConsumer(this, 2));
        arr[3] = balanceSubscription;
        // All four subscriptions go into the inherited disposables, so they are disposed along
        // with that container.
        this.disposables.addAll(arr);
    }


    @Override
    public final BasePresenter createPresenter(FlowContext view) {
        // Each call returns a new CreditInfoPresenter for the given flow context.
        return new CreditInfoPresenter(view, 0);
    }


    @Override
    public final void handleAction(Action uiAction) {
        WalletAction action = (WalletAction) uiAction;
        // Type ordinal 0 finishes the screen, 1 chooses a payment method and 2 opens the
        // WalletSection in the payload; other ordinals do nothing.
        int ordinal = ((WalletActionType) action.type).ordinal();
        CompositeDisposable disposables = this.disposables;
        WalletEvent walletEvent = WalletEvent.SHOW_ADD_CREDIT_IN_OFFICE_NOTIFICATION;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    // Branches follow WalletSection order: 0 PAYMENT_METHODS, 1 PAYOUT, 2
                    // PAYOUT_STRIPE, 3 TRANSACTION_HISTORY, 4 SEND_CREDIT; each section with a
                    // channel list or service runs one request whose subscription joins
                    // disposables.
                    int sectionOrdinal = ((WalletSection) action.payload).ordinal();
                    if (sectionOrdinal != 0) {
                        if (sectionOrdinal != 1) {
                            if (sectionOrdinal != 2) {
                                if (sectionOrdinal != 3) {
                                    if (sectionOrdinal == 4) {
                                        WalletService service = this.service;
                                        Disposable[] tasks = {service.execute(this, RequestFactory.create(service, service, 20), new ResultHandler(service, 6)).subscribe()};
                                        disposables.addAll(tasks);
                                    }
                                } else {
                                    WalletService service = this.service;
                                    Disposable[] tasks = {service.execute(this, RequestFactory.create(service, service, 17), new ResultHandler(service, 1)).subscribe()};
                                    disposables.addAll(tasks);
                                }
                            } else {
                                WalletService service = this.service;
                                Disposable[] tasks = {service.execute(this, RequestFactory.create(service, service, 18), new ResultHandler(service, 2)).subscribe()};
                                disposables.addAll(tasks);
                            }
                        } else {
                            WalletService service = this.service;
                            Disposable[] tasks = {service.execute(this, RequestFactory.create(service, service, 15), new ResultCallback(service, 28)).subscribe()};
                            disposables.addAll(tasks);
                        }
                    } else {
                        ArrayList channels = this.channels;
                        // Without a received channel list, the notification is shown instead of
                        // sending a channels request.
                        if (channels != null) {
                            WalletService service = this.service;
                            service.getClass();
                            Disposable[] tasks = {service.execute(this, new ChannelsRequest(service, channels, 0), new ResultHandler(service, 5)).subscribe()};
                            disposables.addAll(tasks);
                        } else {
                            this.show(walletEvent);
                        }
                    }
                }
            } else {
                ArrayList channels = this.channels;
                if (channels != null) {
                    // The same l3 instance is given both to choosePaymentMethod and to the
                    // CallbackDispatcher that handles the returned i_2.
                    l3 l3Var = new l3(channels);
                    Disposable[] tasks = new Disposable[1];
                    i_2 maybe = this.service.choosePaymentMethod(this, channels, l3Var);
                    CallbackDispatcher dispatcher = new CallbackDispatcher(this, 15, l3Var);
                    tasks[0] = new o(maybe, dispatcher, 0).subscribe();
                    disposables.addAll(tasks);
                } else {
                    // As with the PAYMENT_METHODS section, a missing channel list shows the
                    // add-credit-in-office notification instead.
                    this.show(walletEvent);
                }
            }
        } else {
            // Ordinal 0 closes the screen and starts no request.
            this.finish();
        }
    }

    @Override
    public final void initRoutes(ServiceLocator locator) {
        // The service comes from the locator's preferences holder through getPresenter, and this
        // is the only place in this class that assigns the service field.
        WalletService service = ((LazyPresenterHolder) locator.preferences).getPresenter();
        Preconditions.checkNotNull(service);
        this.service = service;
    }

    public final void setBalance(Money balance){
        Money value;
        // Null means no known balance and is shown as zero in the current profile's currency, so
        // the session profile must already be set when this runs.
        if (balance != null){
            value = balance;
        }else{
             value = new Money(Long.valueOf(0L), ((DriverProfile2) ((OrderChannelController) session()).profile).currency);
        }

        this.setProperty(WalletEvent.SET_BALANCE, value);
    }
}
