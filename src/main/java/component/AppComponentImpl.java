/*
 * Builds the whole app graph in its constructor, in a fixed order. It makes a main-looper
 * scheduler, the lazy providers, the order channel and its API, and the handlers registered on
 * that API by message id. Then come the location settings holder, the service graph, the presenter
 * holder and the service locator. Last, the card, top-up, profile, phone, payment, status and
 * order parts are wired onto the channel. Later steps read fields set earlier, so the order of the
 * steps matters. The two overrides give the presenters their context and the side menu its helper.
 */
package component;

import app.restrictions.RestrictionsManager;
import app.settings.DocumentsRepositoryImpl;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.di.ConfigurableService;
import app.di.ServiceLocator;
import app.di2.ExecutorProvider;
import app.di2.LazyPresenterHolder;
import app.handler.OrderChannelController;
import app.restriction.Restrictions;
import app.rx.DependencyFactory;
import app.sessionhub.SessionEventHub;

import common.LocationSettingsHolder;

import config.ConfigHolder;

import deps.Dependency;

import di.ServiceGraph;

import eventbus.Repository;

import handlers.HandlerRegistry;

import inject.Provider;

import io.reactivex.rxjava3.core.u;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import location.LocationService;

import locationservices.LocationRequestContext;

import memo.Memoizer;

import modules.ServiceModule;

import navigation.CoreRouter;

import prefs.Preferences;


import scope.ScopeParams;

import ui.UiHandler;

import widgets.Component;
import phone.DevicePhoneService;
import processing.Processors;
import processor.SessionPhoneProcessor;
import verifier.DevicePhoneVerifier;
import verifier.VerifierModule;

/**
 * The app's component, made once by the Application: it makes the order channel on the main
 * thread's scheduler and the graphs over it (ServiceGraph, the presenter holder, ServiceLocator),
 * and hands them to the channel, where the screens read them.
 */
public final class AppComponentImpl extends ModuleComponent implements ExecutorProvider, scope.ScopeFactory {
    public final Provider locationService;
    public final OrderChannelController orderChannel;
    public final ServiceGraph serviceGraph;
    public final LazyPresenterHolder presenterHolder;
    public final ServiceLocator serviceLocator;
    public locale.LocalizedStrings strings;
    /** The app this component was made by. */
    public final Application application;

    public AppComponentImpl(Application application) {
        this.application = application;
        Handler main = new Handler(Looper.getMainLooper());
        // Every task is posted to the main looper's handler after its delay. dispose removes the
        // pending callback and marks the handle; once the task has run, removing it has no effect.
        // removeCallbacks drops every pending post of the same Runnable, not only this one.
        scheduler = new u() {
            @Override
            public Disposable scheduleDirect(Runnable task, long delay, TimeUnit unit) {
                // toMillis converts any unit, for example 2 seconds to 2000 ms. A delay under a
                // millisecond in a finer unit rounds down to 0 and is posted at once.
                main.postDelayed(task, unit.toMillis(delay));
                return new Disposable() {
                    boolean disposed;

                    @Override
                    public void dispose() {
                        disposed = true;
                        main.removeCallbacks(task);
                    }

                    @Override
                    public boolean isDisposed() {
                        return disposed;
                    }
                };
            }
        };
        module = new ServiceModule();
        router = new SessionEventHub();
        componentState = new Component();
        coreRouter = new CoreRouter();
        // Memoizer providers build nothing now: each object is created on its first get and shared
        // after that.
        preferencesProvider = Memoizer.of(() -> new Preferences(application.getSharedPreferences("session", Application.MODE_PRIVATE)));
        dependencyProvider = Memoizer.of(Dependency::new);
        uiProvider = Memoizer.of(UiHandler::new);
        locationService = Memoizer.of(LocationService::new);
        documentsRepositoryProvider = Memoizer.of(DocumentsRepositoryImpl::new);
        restrictionsProvider = Memoizer.of(() -> new RestrictionsManager(application));
        // The channel takes the scheduler, so the scheduler is assigned first. Its api is set on
        // the next line, and every register call below needs it.
        orderChannel = new OrderChannelController(scheduler);
        orderChannel.api = new ConfigurableService(orderChannel);
        // The chat's side of the session, which takes the chat token of an authorized session (129),
        // and the chats: the chat's store sends through the channel's event bus, and a message the
        // server hands on (282) goes to its chat.
        app.chatstate.ChatState chatState = new app.chatstate.ChatState();
        orderChannel.chatState = chatState;
        app.store.CacheStore chatStore = new app.store.CacheStore(() -> chatState, new app.network.ChatApi(orderChannel.api));
        settingsProvider = Memoizer.of(() -> new settings.Settings(this));
        orderChannel.chatModule = new app.di.ChatModule(() -> chatStore, this);
        orderChannel.api.register(messages2.ChatMessage.ID, message -> {
            chatState.receive((messages2.ChatMessage) message);
            return Boolean.TRUE;
        });
        // The driver (235) that the server sends at login is the channel's driverInfo.
        orderChannel.api.register(235, message -> {
            // driverInfo is set before profileStream emits, so a subscriber that reads driverInfo
            // sees the new driver.
            orderChannel.driverInfo = (protocol.Message) message;
            orderChannel.profileStream.onNext(message);
            return Boolean.TRUE;
        });
        // The profiles the driver may work under (130) come with the session; the account store
        // keeps them for the startup flow's profile step.
        orderChannel.api.register(130, message -> {
            ((app.envimpl.AppEnvironment) orderChannel.appContext).accountStore.profilesAndCompanies =
                    (messages.ProfilesAndCompanies) message;
            return Boolean.TRUE;
        });
        // The holder is made before the graphs because the presenter holder takes it.
        settingsHolder = new LocationSettingsHolder(orderChannel, scheduler, new LocationRequestContext(application));
        serviceGraph = new ServiceGraph(module, new ScopeParams(), this, new ConfigHolder());
        presenterHolder = new LazyPresenterHolder(this, settingsHolder);
        serviceLocator = new ServiceLocator(presenterHolder, new Restrictions(), this, new Repository(), new DependencyFactory(), new HandlerRegistry());
        orderChannel.webClient = serviceGraph;
        orderChannel.cardsModel = presenterHolder;
        // The card screens: the driver's cards as the server sends them (1110) are kept in the card
        // store; the card list's model (its repository on the store, its logger, the store's
        // changes), this component and the navigator its pages open through.
        app.cardstore.CardStore cardStore = new app.cardstore.CardStore();
        // The card router the ladder's screen reads: the store's cards it lists, the stream of the
        // store's groups of them (the groups it holds, then each change), and the holder of its
        // navigator.
        java.util.List ladderCards = new java.util.ArrayList();
        io.reactivex.rxjava3.subjects.BehaviorSubject ladderGroups =
                io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(cardStore.cardsByKey.values());
        // The profile's cards, which the top-up watches and lets the driver pick from
        // (TopUpConsumer 5, LoadCardsTask 0): the store's cards, after each change and in each
        // profile the server sends.
        java.util.function.Consumer<Boolean> profileCards = changed -> {
            app.messages2.DriverProfile2 profile = (app.messages2.DriverProfile2) orderChannel.profile;
            // The store's cards overwrite profile.cards after a store change, or fill it once
            // while it is still null. A profile arriving with cards already set keeps them until
            // the next store change. The list is copied, so clearing ladderCards later leaves the
            // profile's list as it is.
            if (profile != null && (changed || profile.cards == null)) {
                profile.cards = new java.util.ArrayList(ladderCards);
            }
        };
        orderChannel.profileSubject.subscribe(signal -> profileCards.accept(false));
        cardStore.changes.subscribe(groups -> {
            // ladderCards is cleared and then flattened from all groups, so removed cards drop
            // out. It is rebuilt before ladderGroups emits and before the profile update, so both
            // see the new list.
            ladderCards.clear();
            for (Object group : (java.util.Collection) groups) {
                ladderCards.addAll((java.util.Collection) group);
            }
            ladderGroups.onNext(groups);
            profileCards.accept(true);
        });
        orderChannel.router = new app.router.CardsRouter();
        // The router's repository shares the same ladderCards list and ladderGroups subject, so it
        // sees each rebuild without a copy.
        orderChannel.router.repository = new com.google.android.gms.internal.measurement.l3(ladderCards, ladderGroups);
        orderChannel.router.presenterHolder = presenterHolder;
        orderChannel.paymentAccounts = new payments.PaymentAccountsManager();
        // paymentAccounts is set on the line before because the 1110 handler is built with it.
        orderChannel.api.register(1110, new app.phoneverification.SwitchFunction(orderChannel.paymentAccounts, 2, cardStore));
        // The top-up's module: this component (the screen host is its processor context), the card
        // store, the API on the channel and the loaders (the card picker runs in the screen host).
        orderChannel.topUpModule = new app.topup.TopUpModule(this, () -> cardStore,
                new app.remote.ApiModule(orderChannel.api), new app.loaders.LoaderModule(this));
        // The settings store reads the same session preferences through the memoized Preferences,
        // on its first get.
        settingsStoreProvider = Memoizer.of(() -> new app.settings.PreferenceSettingsStore(new app.preferences.ObservablePreferences(
                new storage.KeyValueStorage(((prefs.Preferences) preferencesProvider.get()).prefs))));
        app.cards.CardsComponent cards = new app.cards.CardsComponent();
        cards.cardsModel = new com.google.android.gms.internal.measurement.l3(
                new app.cardrepo.CardsRepository(cardStore, orderChannel.api), null, cardStore.changes);
        cards.cardsModel.x = app.log.BaseLogger.forClass(app.dispatch.CardListPresenter.class);
        cards.coreComponent = this;
        cards.navigationHolder = presenterHolder;
        orderChannel.cardsComponent = cards;
        // The locator's value is set only once the locator exists. settingsSupplier reads it on
        // each call, so a later replacement is seen.
        serviceLocator.value = new app.settings.ScreenSettings(orderChannel.clock, locale.ResourceStrings.of(application));
        orderChannel.settingsAux = serviceLocator;
        // What the side menu follows: the screens' settings, its feature flag (whether the ladder
        // hint is new) and the helper its list is made with.
        settingsSupplier = () -> serviceLocator.value;
        app.prefs.FlagRepository menuFlags = new app.prefs.FlagRepository();
        // The FlagRepository is made once, so every FlagSource hands back the same instance.
        flagSupplier = Memoizer.of(() -> (app.sources.FlagSource) () -> menuFlags);
        strings = locale.ResourceStrings.of(application);
        // The documents screens read the profile's documents and save them through the upload
        // queue, which the order channel sends.
        app.uploads.UploadQueue uploads = (app.uploads.UploadQueue) serviceLocator.uploadQueueProvider.get();
        uploads.channel = orderChannel;
        documentSource = new routing.ProfileDocumentsProvider(orderChannel);
        groupSource = () -> new routing.ProfileDocumentsSaver(orderChannel, uploads);
        // The location settings that the startup flows and the driver screen register with.
        // The profile screens send their requests through the API bridge on the channel.
        orderChannel.profileModule = new app.profile.ProfileModule(
                new app.modules.AppModule(() -> new app.bridge.ApiBridge(orderChannel)), () -> settingsHolder, null);
        // The phone sign-in: its processor on the channel and the session preferences, the phone
        // number service and the device's phone verifier, which the phone screens read.
        DevicePhoneService phoneService = new DevicePhoneService(application);
        // The phone processor opens the same "session" preferences file that preferencesProvider
        // wraps.
        orderChannel.processors = new Processors(new SessionPhoneProcessor(orderChannel,
                application.getSharedPreferences("session", Application.MODE_PRIVATE)), phoneService);
        ((app.envimpl.AppEnvironment) orderChannel.appContext).phoneService = phoneService;
        orderChannel.verifierModule = new VerifierModule(() -> new DevicePhoneVerifier(application));
        // The add-card screen's module: the payment API on the channel (the gateways' add-card info,
        // 1114, and the card, 1105), the gateways' encryption, the session and the phone number
        // service; the card screens open from the wallet (not the registration), in a plain build.
        app.payments.PaymentApiImpl paymentApi = new app.payments.PaymentApiImpl(orderChannel.api);
        app.security.DefaultCryptoService cardCrypto = new app.security.DefaultCryptoService();
        orderChannel.paymentModule = new app.rx.PaymentModule(
                new paydeps.PaymentDependencies(new app.payment2.CardListLoader(new md.MessageWriter(9, paymentApi), cardCrypto),
                        () -> paymentApi, () -> cardCrypto, () -> orderChannel),
                new phonedeps.PhoneDependencies(() -> phoneService, scheduler));
        orderChannel.launchState = new config.ScheduledJobsEmptyHolder(true);
        orderChannel.brandConfig = new app.messages2.BrandConfig();
        // The driver's status: the lifecycle controller (made here, so the driver controller takes
        // the status messages, 411, from the start) keeps what the server sends in the driver
        // state; the status last kept is the channel's (statusSubject), which the screens show.
        app.dispatch2.LifecycleController lifecycle = (app.dispatch2.LifecycleController) serviceLocator.themeProvider.get();
        io.reactivex.rxjava3.functions.Consumer keepStatus = id -> {
            // Additions and changes both go through keepStatus. It looks the id up in the mapper's
            // entries, stores the result on the channel and then emits it, so a subscriber that
            // reads status sees the emitted value.
            orderChannel.status = (app.messages2.ConnectionState) lifecycle.mapper.entries.get(id);
            orderChannel.statusSubject.onNext(orderChannel.status);
        };
        lifecycle.mapper.additions.subscribe(keepStatus);
        lifecycle.mapper.changes.subscribe(keepStatus);
        // The offer store (the offer manager on its preorder controller: pushed offers, 402) and
        // the order store (the order bundle on its order controller: orders, 403, and their
        // cancellations, 602) are made here, so their controllers take those messages from the
        // start.
        // The component's store binding, which the stores are made on, is the channel's time sync.
        storeProvider = () -> orderChannel.converter;
        // The results are dropped; routeProvider is read again below, when the order repository is
        // built.
        serviceLocator.taskProvider.get();
        serviceLocator.routeProvider.get();
        // The session's orders (with the new offers) and its trips' subject group (the order
        // store's), which the app's plugins read: one repository under both providers.
        orderChannel.orderSourceProvider = Memoizer.of(() -> new repository.OrderRepository(orderChannel,
                new app.statistics.StatisticsSource(((app.dispatch2.ObservableBundle) serviceLocator.routeProvider.get()).sources)));
        // Assigning the provider rather than its value keeps the build lazy: the repository and
        // its StatisticsSource are created on the first get from either field.
        orderChannel.userSourceProvider = orderChannel.orderSourceProvider;
    }

    /** The screen host the app made (the presenters' context). */
    @Override
    public app.processor.ProcessorContext processorContext() {
        // Requires the Application to be a DriverApplication; any other class throws
        // ClassCastException.
        return ((com.lanviren.taxi.newdriver.DriverApplication) application).screenHost;
    }

    @Override
    public app.state.StringHelper createHelper() {
        // Makes a new MenuHelper on each call, over the strings set in the constructor;
        // distanceProvider is read at call time.
        return new app.components.MenuHelper(strings, new app.driver.icons.IconRegistry(), orderChannel.distanceProvider);
    }
}
