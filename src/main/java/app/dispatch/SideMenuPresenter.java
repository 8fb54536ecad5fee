/*
 * Runs the driver side menu. createReducer resolves the API client, token store, onboarding helper
 * and feature flags from the controller's service locator. onStart combines six streams into the
 * menu item list and connects the list cache to the document, removal, profile and offline
 * streams. handleAction turns menu taps into API requests or counts onboarding hint showings.
 * Subscriptions made here are added to composite, and the events subject both feeds the menu
 * stream and is pinged when the cache is refilled or emptied.
 */
package app.dispatch;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.u0_2;

import java.util.Objects;
import java.util.Optional;

import androidx.emoji2.text.s_2;

import app.api.ApiClient;
import app.api.ApiFilter;
import app.api.ApiMapper;
import app.caching.CacheSupplier;
import checks.Preconditions;
import app.components.ComponentFactory;
import app.di.ServiceLocator;
import app.di2.LazyPresenterHolder;
import app.dispatch3.MenuPresenter;
import app.event.Event;
import app.fid.TokenStore;
import app.handler.OrderChannelController;
import app.handlers.MessagePresenter;
import app.mappers.NullSafeMapper;
import model.ServiceModel;
import app.onboarding.OnboardingHelper;
import app.onboarding.OnboardingStorage;
import app.prefs.FlagRepository;
import app.prefs.OnboardingCounter;
import app.recommendations.RecommendationService;
import app.recommendations.RecommendationType;
import app.responses.ResponseFactory;
import app.screen.LocationSettingsHolder;
import ui.ScreenContext;
import app.sidemenu.GeoSpan;
import app.sidemenu.SideMenuAction;
import app.sources.FlagSource;
import app.settings.SettingsSource;
import app.core.Action;
import app.state.Reducer;
import app.state.StringHelper;
import app.status.StatusSource;
import app.subjects.ParseResultMapper;
import app.tracking.FeatureFlags;

import query.SwitchBiFunction;

public final class SideMenuPresenter extends MessagePresenter {
    /**
     * This is the sixth source of the menu stream. MenuEventConsumer pings it after refilling or
     * emptying the cache, and onStart sends one Event after everything is connected.
     */
    public final io.reactivex.rxjava3.subjects.h_2 events;
    public TokenStore tokenStore;
    public OnboardingHelper onboardingHelper;
    public String currentUserId;
    /**
     * Built over the controller's ordersById values and handed to AvailabilityMapper and
     * MenuEventConsumer.
     */
    public final s_2 listCache;
    public FeatureFlags featureFlags;
    public DriverMainScreen currentRoute;
    public boolean onboardingShown;
    public ApiClient apiClient;

    public SideMenuPresenter(ScreenContext screenContext) {
        super(screenContext);
        OrderChannelController channel = (OrderChannelController) controller();
        this.events = new io.reactivex.rxjava3.subjects.h_2();
        this.listCache = new s_2(channel.ordersById.values(), new CacheSupplier(18, this));
        // resultMapper is an inherited field, set here to SwitchBiFunction 23.
        this.resultMapper = new SwitchBiFunction(23);
    }

    @Override
    public final Reducer createReducer(StringHelper helper) {
        // Besides building the reducer, this method assigns apiClient, tokenStore,
        // onboardingHelper and featureFlags, which are set nowhere else in this class. onStart and
        // handleAction read them, so they stay null until this method has run.
        ServiceLocator locator = ((OrderChannelController) controller()).settingsAux;
        ApiClient api = ((LazyPresenterHolder) locator.preferences).getPresenter();
        Preconditions.checkNotNull(api);
        this.apiClient = api;
        this.tokenStore = locator.createRouteHelper();
        ComponentFactory component = (ComponentFactory) locator.component;
        SettingsSource settingsSource = (SettingsSource) component.settingsSupplier.get();
        Preconditions.checkNotNull(settingsSource);
        this.onboardingHelper = new OnboardingHelper(settingsSource, 1);
        this.featureFlags = new FeatureFlags((FlagSource) component.flagSupplier.get());
        StringHelper directTransform = component.createHelper();
        Preconditions.checkNotNull(directTransform);
        return new MenuPresenter(directTransform);
    }

    @Override
    public final void onStart() {
        super.onStart();
        OrderChannelController channel = (OrderChannelController) controller();
        // The five slots hold the combined menu stream and the subscriptions for documents,
        // removed ids, profile and offline events. All five are added to composite together.
        Disposable[] disposables = new Disposable[5];
        // Status updates come from the token store's StatusSource, mapped by ParseResultMapper 15.
        Observable statusUpdates = new u0_2(((StatusSource) this.tokenStore.source).observe(), new ParseResultMapper(15), 0);
        Observable initial = Observable.just(Boolean.FALSE);
        Objects.requireNonNull(initial, "other is null");
        // The leading FALSE gives the menu state a value before the status source emits anything,
        // and the concatenated stream then goes through q with MultiplexCallback 0.
        Observable menuState = Observable.concatArray(initial, statusUpdates).q(new MultiplexCallback(0, this));
        // Each of the next four sources goes through A with a default: FALSE for onboarding flags,
        // an empty Optional for profile and balance updates, and the current location for screen
        // selection.
        Observable onboardingFlags = ((FlagRepository) this.featureFlags.flagRepository).values.A(Boolean.FALSE);
        Observable profileUpdates = new io.reactivex.rxjava3.internal.operators.single.i_2(channel.profileStream, new ParseResultMapper(1), 1).t()
                .A(Optional.empty());
        Observable sessionUpdates = new u0_2(channel.balanceSubject, new ParseResultMapper(2), 0).A(Optional.empty());
        LocationSettingsHolder host = this.screenHost;
        // screenHost may be null, and its location may be null too; either case gives an empty
        // Optional, and otherwise the location is mapped by NullSafeMapper 24.
        Optional location = (host != null ? Optional.ofNullable(host.location) : Optional.empty()).map(new NullSafeMapper(24));
        Observable selectionUpdates = channel.screenSelection.A(location);
        MultiplexCallback combiner = new MultiplexCallback(12, this);
        io.reactivex.rxjava3.subjects.h_2 events = this.events;
        Objects.requireNonNull(events, "source6 is null");
        // The sources are passed in this order: menuState, onboarding flags, profile, balance,
        // selection and events, together with MultiplexCallback 12. Results go to
        // MenuEventConsumer kind 0, which emits them as SET_MENU_ITEMS.
        disposables[0] = Observable.j(
                new ObservableSource[]{menuState, onboardingFlags, profileUpdates, sessionUpdates, selectionUpdates, events},
                new androidx.fragment.app.l_2(8, combiner),
                io.reactivex.rxjava3.core.g_2.D)
                .subscribe(new MenuEventConsumer(this, 0));
        s_2 cache = this.listCache;
        // Document updates and removed ids act on listCache directly, through AvailabilityMapper
        // kinds 0 and 1.
        disposables[1] = channel.documentSubject.subscribe(new AvailabilityMapper(cache, 0));
        disposables[2] = channel.removedIdsSubject.subscribe(new AvailabilityMapper(cache, 1));
        // Profile changes refill the cache and offline events empty it, and both then ping events.
        disposables[3] = channel.profileSubject.subscribe(new MenuEventConsumer(this, 1));
        disposables[4] = channel.offlineEvents.subscribe(new MenuEventConsumer(this, 2));
        this.composite.addAll(disposables);
        // This is sent last, once all five subscriptions exist, so the combined stream that lists
        // events as a source is already subscribed when this first Event arrives.
        events.onNext(Event.INSTANCE);
    }

    @Override
    public final void handleAction(Action action) {
        SideMenuAction sideMenuAction = (SideMenuAction) action;
        // GeoSpan ordinal 0 carries a SideMenuItem tap and ordinal 1 a Boolean for the hint; other
        // ordinals do nothing.
        switch (((GeoSpan) sideMenuAction.type).ordinal()) {
            case 0:
                CompositeDisposable composite = this.composite;
                // Item ordinals follow SideMenuItem. PROFILE through FEEDBACK each send one
                // request with currentRoute, a ResponseFactory code and an ApiMapper code; for
                // example, PROFILE uses 6 and 15 and CREDIT uses 9 and 19. Results are not
                // consumed, and only the disposable is kept in composite.
                switch (((SideMenuItem) sideMenuAction.payload).ordinal()) {
                    case 0: {
                        Disposable[] disposables = new Disposable[1];
                        disposables[0] = this.apiClient.request(
                                this.currentRoute,
                                ResponseFactory.create(this.apiClient, this.apiClient, 6),
                                new ApiMapper(this.apiClient, 15))
                                .subscribe();
                        composite.addAll(disposables);
                        break;
                    }
                    case 1: {
                        Disposable[] disposables = new Disposable[1];
                        disposables[0] = this.apiClient.request(
                                this.currentRoute,
                                ResponseFactory.create(this.apiClient, this.apiClient, 4),
                                new ApiMapper(this.apiClient, 11))
                                .subscribe();
                        composite.addAll(disposables);
                        break;
                    }
                    case 2: {
                        Disposable[] disposables = new Disposable[1];
                        disposables[0] = this.apiClient.request(
                                this.currentRoute,
                                ResponseFactory.create(this.apiClient, this.apiClient, 9),
                                new ApiMapper(this.apiClient, 19))
                                .subscribe();
                        composite.addAll(disposables);
                        break;
                    }
                    case 3: {
                        Disposable[] disposables = new Disposable[1];
                        disposables[0] = this.apiClient.request(
                                this.currentRoute,
                                ResponseFactory.create(this.apiClient, this.apiClient, 7),
                                new ApiMapper(this.apiClient, 16))
                                .subscribe();
                        composite.addAll(disposables);
                        break;
                    }
                    case 4: {
                        Disposable[] disposables = new Disposable[1];
                        disposables[0] = this.apiClient.request(
                                this.currentRoute,
                                ResponseFactory.create(this.apiClient, this.apiClient, 5),
                                new ApiMapper(this.apiClient, 12))
                                .subscribe();
                        composite.addAll(disposables);
                        break;
                    }
                    case 5: {
                        Disposable[] disposables = new Disposable[1];
                        disposables[0] = this.apiClient.request(
                                this.currentRoute,
                                ResponseFactory.create(this.apiClient, this.apiClient, 8),
                                new ApiMapper(this.apiClient, 17))
                                .subscribe();
                        composite.addAll(disposables);
                        break;
                    }
                    case 6: {
                        Disposable[] disposables = new Disposable[1];
                        ApiClient client = this.apiClient;
                        DriverMainScreen route = this.currentRoute;
                        ServiceModel serviceModel = ((OrderChannelController) controller()).serviceModel;
                        // GET_IN_TOUCH differs from the other items by filtering with the
                        // controller's serviceModel through ApiFilter instead of a ResponseFactory
                        // response.
                        disposables[0] = client.request(route, new ApiFilter(client, serviceModel, 0), new ApiMapper(client, 13)).subscribe();
                        composite.addAll(disposables);
                        break;
                    }
                    case 7:
                        // UPDATE_AVAILABLE asks the host's RecommendationService for RECOMMENDED
                        // items for currentUserId and hands the results to ParseResultMapper 11.
                        composite.addAll(((RecommendationService) this.screenHost.holder.supplier.get())
                                .fetch(RecommendationType.RECOMMENDED, this.currentUserId)
                                .subscribe(new ParseResultMapper(11)));
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                // The counter changes only when the payload is true and onboardingShown is set; a
                // false payload leaves it alone.
                if (((Boolean) sideMenuAction.payload).booleanValue() && this.onboardingShown) {
                    // The side menu hint is counted up to 10 showings; each one is stored and published.
                    OnboardingCounter counter = this.onboardingHelper.counter;
                    // The same key string is read, written and looked up, so all three must stay
                    // identical.
                    int count = counter.readCount("ONBOARDING_DRIVER_LADDER_SIDE_MENU_NEW_HINT");
                    // For example, a stored count of 3 writes "4", and once the count reaches 10
                    // nothing more is written or published.
                    if (count < 10) {
                        String value = String.valueOf(count + 1);
                        OnboardingStorage storage = counter.storage;
                        storage.writer.write("ONBOARDING_DRIVER_LADDER_SIDE_MENU_NEW_HINT", value);
                        // Listeners are notified only if a subject is registered under this key,
                        // but the value is written to storage either way.
                        Observer subject = (io.reactivex.rxjava3.subjects.p_2) storage.subjects.get("ONBOARDING_DRIVER_LADDER_SIDE_MENU_NEW_HINT");
                        if (subject != null) {
                            subject.onNext(Optional.ofNullable(value));
                        }
                    }
                }
                break;
        }
    }
}
