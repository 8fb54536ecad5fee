/*
 * One presenter class drives four screen variants, chosen by mode3 and fixed at construction: the
 * int constructor yields modes 0, 1 or 3, and the TripState constructor always yields mode 2. Each
 * lifecycle override switches on mode3, so a mode only reacts where it has a case. The untyped
 * view and source fields hold different objects per mode, and later casts depend on that pairing.
 * Modes 0 and 1 get their objects in initRoutes, and modes 2 and 3 get them in their constructor,
 * so those must run before handleAction or onStart. Subscriptions made here are added to the
 * inherited disposables composite.
 */
package app.dispatch;

import actions.CheckInAction;
import actions.CheckInActionType;
import actions.DetailsAction;
import actions.DetailsActionType;
import actions.ManagerAction;
import actions.ManagerActionType;

import api.ApiClient;

import builders.OperationBuilder;

import consumers.DetailsConsumer;

import ui.ScreenContext;

import app.handler.MultiActionHandler;
import app.handler.OrderChannelController;

import core.ScreenResult;
import app.session4.SessionEvent;
import app.session4.Transition;

import messages.Money;

import details.DetailsInteractor;

import device.DocumentsSource;

import app.di.ServiceLocator;

import errors.ErrorMapper;

import factories.StateFactory;

import filters.Filters;

import app.dispatch3.BiFunctionFactory;

import handlers.ClickHandler;

import helpers.Helpers;

import interactors.ActionInteractor;

import io.reactivex.rxjava3.internal.operators.observable.u0_2;

import java.util.Objects;

import java.util.concurrent.TimeUnit;

import loading.SilentScreen;

import app.log.BaseLogger;

import managers.CheckInSource;
import managers.ManagerContact;

import app.session4.ResultMapper;

import model.OrderRequest;
import app.messages2.OrderStatus;

import app.di2.LazyPresenterHolder;

import mvi.Action;
import mvi.Interactor;
import mvi.InteractorArgs;

import operations.OperationAction;
import operations.OperationListener;

import helpers.OrderStatuses;

import phone.ResponsePredicate;

import properties.ManagerProperty;
import properties.OrderProperty;

import reactive.FilterOperator;

import reader.DocumentsReader;

import repository.ManagerRepository;

import requests.ManagerRequest;

import screens.DetailsEvent;
import screens.DetailsModel;

import storage.DocumentsStore;

import timeouts.TimeoutSource;

import app.trip.TripState;

import widgets.TextField;

public final class OrderPresenter extends BaseScreen {
	// Selects which screen variant this presenter drives
	public final int mode3;
	/**
	 * Holds a ManagerContact in mode 0, a CheckInSource in mode 1, a TripState in mode 2 and a
	 * DetailsModel in mode 3; handleAction, onStart and bindDetails cast it on that basis.
	 */
	public Object view;
	/**
	 * Holds an OperationListener in modes 0 and 1, a logger in mode 2 and the documents source in
	 * mode 3; bindDetails casts it to both DocumentsSource and DocumentsStore.
	 */
	public Object source;

	/**
	 * Mode 1 only sets a BiFunctionFactory. Mode 3 takes source and view from services and sets no
	 * factory. Every other value gets a StateFactory and subscribes to the session's event subject
	 * through an OrderCallback 0 filter, passing matches to MultiActionHandler 3.
	 */
	public OrderPresenter(final ScreenContext arguments, final int mode) {
		super(arguments);
		mode3 = mode;
		if (mode != 1) {
			if (mode != 3) {
				factory = new StateFactory(24);
				// The subscription is kept in a one-element array and handed to disposables.e so
				// it belongs to the screen's composite.
				final io.reactivex.rxjava3.disposables.Disposable[] subscriptions = new io.reactivex.rxjava3.disposables.Disposable[1];
				final io.reactivex.rxjava3.subjects.b_2 events = ((OrderChannelController) session()).events;
				final OrderCallback filter = new OrderCallback(this, 0);
				subscriptions[0] = new u0_2(events, filter, 0).subscribe(new MultiActionHandler(3, this));
				disposables.e(subscriptions);
				return;
			}
			source = services.documents();
			view = new DetailsModel(this);
			return;
		}
		factory = new BiFunctionFactory(18);
	}

	/**
	 * Builds the price summary once from the trip. SHOW_ORDER_DATA is set after every branch.
	 */
	public OrderPresenter(final ScreenContext arguments, final TripState trip) {
		super(arguments);
		mode3 = 2;
		source = BaseLogger.forClass(OrderPresenter.class);
		view = trip;
		factory = new BiFunctionFactory(26);
		// A non-null driver fee wins over the cost and is shown negated in the same currency, so
		// an amount of 500 is displayed as -500.
		final Money price = trip.getDriverFee();
		final OrderProperty shortDetails = OrderProperty.SHOW_SHORT_DETAILS;
		if (price == null) {
			final Money details = trip.getCost();
			final OrderProperty extendedDetails = OrderProperty.SHOW_EXTENDED_DETAILS;
			final OrderProperty orderCost = OrderProperty.SHOW_ORDER_COST;
			// A missing or zero cost shows no cost with extended details. Otherwise
			// FINISHED_UNPAID shows the unpaid cost, a status outside feeStatuses shows the order
			// cost, and a fee status shows the customer fee only when customerFeeEnabled is set. A
			// fee status without it falls back to no cost and extended details.
			if (details != null && details.amount.longValue() != 0L) {
				final OrderStatus status = trip.getStatus();
				if (status == OrderStatus.FINISHED_UNPAID) {
					setProperty(OrderProperty.SHOW_UNPAID_COST, details);
					setProperty(shortDetails, trip);
				} else if (!OrderStatuses.feeStatuses.contains(status)) {
					setProperty(orderCost, trip);
					setProperty(shortDetails, trip);
				} else if (!trip.getRideSettings().customerFeeEnabled) {
					setProperty(orderCost, null);
					setProperty(extendedDetails, trip);
				} else {
					setProperty(OrderProperty.SHOW_CUSTOMER_FEE, details);
					setProperty(shortDetails, trip);
				}
			} else {
				setProperty(orderCost, null);
				setProperty(extendedDetails, trip);
			}
		} else {
			final Money driverFee = new Money(Long.valueOf(-price.amount.longValue()), price.currency);
			setProperty(OrderProperty.SHOW_DRIVER_FEE, driverFee);
			setProperty(shortDetails, trip);
		}
		setProperty(OrderProperty.SHOW_ORDER_DATA, trip);
	}

	/**
	 * Modes 0 and 1 both use ActionInteractor but with kinds 1 and 8. Mode 2 uses
	 * DetailsInteractor, and mode 3 uses the inherited interactor.
	 */
	@Override
	public final Interactor createInteractor(final InteractorArgs arguments) {
		switch (this.mode3) {
			case 0: {
				return new ActionInteractor(arguments, 1);
			}
			case 1: {
				return new ActionInteractor(arguments, 8);
			}
			case 2: {
				return new DetailsInteractor(arguments);
			}
			default: {
				return super.createInteractor(arguments);
			}
		}
	}

	/**
	 * Only mode 3 slides to the bottom; every other mode returns the inherited transition field.
	 */
	@Override
	public final Transition getTransition() {
		switch (this.mode3) {
			case 3: {
				return Transition.TO_BOTTOM;
			}
			default: {
				return transition;
			}
		}
	}

	@Override
	public final void handleAction(final Action action) {
		// The action must match the mode (ManagerAction for 0, CheckInAction for 1, DetailsAction
		// for 2), or the cast fails. Mode 3 ignores all actions.
		final int mode = this.mode3;
		final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = this.disposables;
		switch (mode) {
			case 0: {
				// Ordinal 0 closes the screen, 1 contacts the manager and 2 shows the contact
				// notification. Other ordinals do nothing.
				final int ordinal = ((ManagerActionType) ((ManagerAction) action).type).ordinal();
				if (ordinal != 0) {
					if (ordinal != 1) {
						if (ordinal == 2) {
							this.show(ManagerProperty.SHOW_CONTACT_MANAGER_NOTIFICATION);
						}
					} else {
						// Progress is shown before the request is built. The ManagerRequest goes
						// through the repository's api client and is mapped by ResultMapper 2 and
						// then ErrorMapper 18. MultiActionHandler 9 on the contact receives the
						// result, which is then filtered by Filters.accepted. Accepted results go
						// to ManagerCallback 0, with OrderCallback 1 and ManagerCallback 1
						// attached at the end.
						this.setProperty(ManagerProperty.SHOW_PROGRESS, Boolean.TRUE);
						final io.reactivex.rxjava3.disposables.Disposable[] subscriptions = new io.reactivex.rxjava3.disposables.Disposable[1];
						final ManagerContact contact = (ManagerContact) this.view;
						final ManagerRepository repository = (ManagerRepository) contact.repository;
						final ManagerRequest request = new ManagerRequest();
						final io.reactivex.rxjava3.core.Single response = ((ApiClient) repository.api.client).send(request);
						final ResultMapper resultMapper = new ResultMapper(2);
						final io.reactivex.rxjava3.internal.operators.single.i_2 mapped = new io.reactivex.rxjava3.internal.operators.single.i_2(response,
								resultMapper, 1);
						final ErrorMapper errorMapper = new ErrorMapper(18);
						final io.reactivex.rxjava3.internal.operators.single.i_2 checked = new io.reactivex.rxjava3.internal.operators.single.i_2(mapped,
								errorMapper, 1);
						final MultiActionHandler resultHandler = new MultiActionHandler(9, contact);
						final io.reactivex.rxjava3.internal.operators.single.f_2 handled = new io.reactivex.rxjava3.internal.operators.single.f_2(checked,
								resultHandler, 0);
						final ResponsePredicate accepted = Filters.accepted;
						// Throws NullPointerException with that message if the shared predicate
						// has not been set.
						Objects.requireNonNull(accepted, "predicate is null");
						final FilterOperator filtered = new FilterOperator(handled, 5, accepted);
						final ManagerCallback onAccepted = new ManagerCallback(this, 0);
						final io.reactivex.rxjava3.internal.operators.maybe.i_2 completion = new io.reactivex.rxjava3.internal.operators.maybe.i_2(filtered,
								onAccepted, 1);
						final OrderCallback onTerminate = new OrderCallback(this, 1);
						subscriptions[0] = new io.reactivex.rxjava3.internal.operators.completable.a_2(completion, 5, onTerminate)
								.subscribe(new ManagerCallback(this, 1));
						disposables.e(subscriptions);
					}
				} else {
					this.finish();
				}
				return;
			}
			case 1: {
				// Ordinal 0 closes the screen. Ordinal 1 runs an operation through the listener
				// stored by initRoutes and subscribes with no handlers of its own.
				final int ordinal = ((CheckInActionType) ((CheckInAction) action).type).ordinal();
				if (ordinal != 0) {
					if (ordinal == 1) {
						final io.reactivex.rxjava3.disposables.Disposable[] subscriptions = new io.reactivex.rxjava3.disposables.Disposable[1];
						final OperationListener lastOperationListener = (OperationListener) source;
						subscriptions[0] = lastOperationListener.run(this, OperationBuilder.create(lastOperationListener, lastOperationListener, 16),
								new OperationAction(lastOperationListener, 29)).subscribe();
						disposables.e(subscriptions);
					}
				} else {
					this.finish();
				}
				return;
			}
			case 2: {
				final Action detailsAction = (DetailsAction) action;
				final int ordinal = ((DetailsActionType) detailsAction.type).ordinal();
				if (ordinal != 0) {
					if (ordinal == 1) {
						// A payload of true expands to extended details and false collapses to
						// short ones, always for the TripState given to the constructor. A null
						// payload fails on unboxing.
						this.setProperty(((Boolean) detailsAction.payload).booleanValue() ? OrderProperty.SHOW_EXTENDED_DETAILS : OrderProperty.SHOW_SHORT_DETAILS,
								(TripState) this.view);
					}
				} else {
					this.finish();
				}
				return;
			}
			default: {
				return;
			}
		}
	}

	/**
	 * Mode 3 treats every session event as a DetailsEvent and rebinds the documents; other modes
	 * delegate to the base.
	 */
	@Override
	public final void onEvent(final SessionEvent event) {
		switch (this.mode3) {
			case 3: {
				this.bindDetails((DetailsEvent) event);
				break;
			}
			default: {
				super.onEvent(event);
				break;
			}
		}
	}

	/**
	 * Only mode 3 reacts to results; other modes drop them without calling the base.
	 */
	@Override
	public final void onResult(final ScreenResult result) {
		switch (this.mode3) {
			case 3: {
				this.bindDetails((DetailsEvent) result);
				break;
			}
			default: {
				break;
			}
		}
	}

	@Override
	public final void onStart() {
		final int mode = this.mode3;
		final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = this.disposables;
		switch (mode) {
			case 1: {
				super.onStart();
				// Check-in updates from the source stored by initRoutes are sent to
				// MultiActionHandler 15.
				disposables.e(((CheckInSource) view).observe().subscribe(new MultiActionHandler(15, this)));
				return;
			}
			case 2: {
				super.onStart();
				// Loads the order by trip id and lets OrderCallback 0 see the loaded value. The
				// result is wrapped with a TimeoutSource of 3000 milliseconds, mapped by
				// ResultMapper 22 and delivered to OrderCallback 1.
				final OrderRequest request = new OrderRequest(((TripState) view).getId());
				final io.reactivex.rxjava3.disposables.Disposable[] subscriptions = new io.reactivex.rxjava3.disposables.Disposable[1];
				final io.reactivex.rxjava3.core.Single order = ((OrderChannelController) this.session()).loadOrder(request);
				final OrderCallback onLoaded = new OrderCallback(this, 0);
				final io.reactivex.rxjava3.core.Single single = new io.reactivex.rxjava3.internal.operators.single.f_2(order, onLoaded, 0);
				final TimeUnit milliseconds = TimeUnit.MILLISECONDS;
				final io.reactivex.rxjava3.core.Scheduler scheduler = io.reactivex.rxjava3.schedulers.e_2.a;
				final io.reactivex.rxjava3.core.Single single2 = single.o(new TimeoutSource(3000L, milliseconds, scheduler, single, null));
				final ResultMapper mapper = new ResultMapper(22);
				subscriptions[0] = new io.reactivex.rxjava3.internal.operators.single.i_2(single2, mapper, 1)
						.subscribe(new OrderCallback(this, 1));
				disposables.e(subscriptions);
				return;
			}
			case 3: {
				// Fills the details model from the router's texts, with the icon fixed to the
				// literal attention. The button click goes to ClickHandler 2.
				super.onStart();
				((DetailsModel) this.view).icon.setValue("attention");
				((DetailsModel) this.view).title.setValue(this.getRouter().getTitleText());
				((DetailsModel) this.view).message.setValue(this.getRouter().getMessageText());
				((DetailsModel) this.view).documents.setValue(this.getRouter().getDocumentsText());
				((DetailsModel) this.view).button.setValue(this.getRouter().getButtonText());
				((DetailsModel) this.view).button.clickListener = new ClickHandler(2, this);
				return;
			}
			default: {
				super.onStart();
				return;
			}
		}
	}

	@Override
	public final void initRoutes(final ServiceLocator eventBus) {
		switch (this.mode3) {
			case 0: {
				this.view = new ManagerContact((ManagerRepository) eventBus.repositoryProvider.get());
				final OperationListener listener = ((LazyPresenterHolder) eventBus.operationsModule).provide();
				Helpers.requireNonNull(listener);
				this.source = listener;
				return;
			}
			case 1: {
				final OperationListener listener = ((LazyPresenterHolder) eventBus.operationsModule).provide();
				Helpers.requireNonNull(listener);
				this.source = listener;
				this.view = eventBus.getCheckInSource();
				return;
			}
			default: {
				return;
			}
		}
	}

	@Override
	public final boolean usesLoader() {
		// Mode 3 never uses the loader; other modes use it unless this instance is a SilentScreen.
		switch (this.mode3) {
			case 3: {
				return false;
			}
			default: {
				return !((Object) this instanceof SilentScreen);
			}
		}
	}

	/**
	 * Requires mode 3 wiring. It reads documents from the store's storage, passes them to
	 * DetailsConsumer 19, then enables the documents field and binds its click to ClickHandler 1
	 * with the given event.
	 */
	public final void bindDetails(final DetailsEvent arguments) {
        final DocumentsSource orderDocuments = (DocumentsSource) source;
        final DetailsConsumer consumer = new DetailsConsumer(19, this);
        final DocumentsStore store = (DocumentsStore) orderDocuments;
        consumer.accept(new DocumentsReader(store.storage).read());
        final TextField multiLineText = ((DetailsModel) view).documents;
        multiLineText.setEnabled(true);
        ((DetailsModel) view).documents.clickListener = new ClickHandler(1, arguments);
    }

}
