/*
 * Builds the app's dependency graph in the constructor out of providers and factories, then hands
 * out a few composed helpers from it. SwitchingProviders pull numbered entries from the app
 * component, and IndexedFactory, BinaryFactory and TernaryFactory combine one to three inputs
 * under a numeric id. Most feature providers are then wrapped with ScopedProvider.of. Every
 * provider built on apiProvider hangs off one chain: a location settings holder, its order
 * channel, and that channel's api. The create methods and getCheckInSource resolve providers only
 * when they are called.
 */
package app.di;

import androidx.emoji2.text.s_2;

import app.di2.PresenterProvider;
import app.dispatch2.DisposingHub;
import app.dispatch2.DualStreamHub;
import app.dispatch2.FilteredStreamHub;
import app.dispatch2.RouteHub;
import app.dispatch2.StateHub;
import app.dispatch2.StreamHub;
import app.flow.ProviderFactory;
import app.restriction.Restrictions;

import component.AppComponent;
import component.AppComponentImpl;

import composite.BinaryFactory;
import composite.TernaryFactory;

import app.rx.DependencyFactory;
import di.SwitchingProvider;

import eventbus.Repository;

import factories.IndexedFactory;

import handlers.HandlerRegistry;

import locale.LocaleDefaults;

import location.LocationService;

import provision.DependencyProvider;

import routecontrol.RouteController;

import app.fid.TokenStore;

import scoping.ScopedProvider;

import app.uploads.UploadQueue;

import support.Checks;
import support.ZoneDefaults;

import theme.ThemeDefaults;

public final class ServiceLocator {
    /**
     * The app component that every SwitchingProvider indexes into; createMapHelper also requires
     * it to be an AppComponentImpl.
     */
    public final AppComponent component;
    /**
     * The api taken from the order channel (SwitchProvider case 1); many feature factories below
     * use it as their source.
     */
    public DependencyProvider apiProvider;
    public DependencyProvider billingProvider;
    public IndexedFactory alertProvider;
    /**
     * Component entry 13; it is also the source of jsonParser (IndexedFactory 19) and routeSource
     * (IndexedFactory 20).
     */
    public SwitchingProvider cacheProvider;
    /**
     * Component entry 8, shared as the second or third input of the task, route, pricing, tariff,
     * zone, config and vehicle factories.
     */
    public SwitchingProvider cacheModule;
    public IndexedFactory clockProvider;
    public DependencyProvider configProvider;
    public DependencyProvider localeProvider;
    public DependencyProvider logProvider;
    public IndexedFactory sessionProvider;
    public BinaryFactory storageFacade;
    public DependencyProvider mapProvider;
    public TernaryFactory dispatchModule;
    public IndexedFactory dispatchProvider;
    public DependencyProvider pricingProvider;
    public IndexedFactory jsonParser;
    public DependencyProvider themeProvider;
    public DependencyProvider routeProvider;
    public DependencyProvider settingsProvider;
    public DependencyProvider tariffProvider;
    public DependencyProvider taskProvider;
    public DependencyProvider userProvider;
    public DependencyProvider vehicleProvider;
    public DependencyProvider zoneProvider;
    public final DependencyFactory factory;
    public final Repository repository;
    public final HandlerRegistry handlerRegistry;
    /**
     * Component entry 10; it feeds storageFacade through storageSource and is the second input of
     * billingFactory.
     */
    public SwitchingProvider storageModule;
    /**
     * The manager contact's repository and the operations (check-in) module.
     */
    public inject.Provider repositoryProvider;
    /**
     * Not set in this class; it must hold an app.di2.LazyPresenterHolder before getCheckInSource
     * is called, or that call throws.
     */
    public Object operationsModule;
    /**
     * The presenter provider passed to the constructor; it is also the source object of all three
     * SwitchProvider links in the chain.
     */
    public final PresenterProvider preferences;
    /** The settings source the profile editors make their view models with (app.settings.SettingsSource). */
    public Object value;
    /**
     * Like every field initialiser, this runs before the constructor body, and it depends on
     * nothing else in this class.
     */
    public final DependencyProvider uploadQueueProvider = ScopedProvider.of(UploadQueue::new);

    /**
     * Wiring order matters: each field read back through this (jsonParser, cacheProvider,
     * apiProvider, cacheModule, taskProvider, routeProvider, storageModule) is assigned before the
     * line that passes it on, because a factory handed a field that was not yet assigned would
     * keep null.
     */
    public ServiceLocator(PresenterProvider presenterProvider, Restrictions restrictions, AppComponent appComponent, Repository repository, DependencyFactory dependencyFactory, HandlerRegistry handlerRegistry) {
        this.preferences = presenterProvider;
        this.repository = repository;
        this.handlerRegistry = handlerRegistry;
        this.component = appComponent;
        this.factory = dependencyFactory;
        SwitchingProvider switchingProvider = new SwitchingProvider(appComponent, 13);
        this.cacheProvider = switchingProvider;
        this.jsonParser = new IndexedFactory(switchingProvider, 19);
        // Chain: feed (entry 7) yields the location settings holder (SwitchProvider case 0), case
        // 2 reads that holder's orderChannel field, and case 1 below turns the channel into its
        // api.
        SwitchingProvider feed = new SwitchingProvider(appComponent, 7);
        DependencyProvider locationHolder = ScopedProvider.of(new SwitchProvider(presenterProvider, feed, 0));
        DependencyProvider orderChannel = ScopedProvider.of(new SwitchProvider(presenterProvider, locationHolder, 2));
        // The manager contact's repository sends its requests through the order channel.
        this.repositoryProvider = ScopedProvider.of(() -> new repository.ManagerRepository(new api.ApiClient((app.handler.OrderChannelController) orderChannel.get())));
        DependencyProvider api = ScopedProvider.of(new SwitchProvider(presenterProvider, orderChannel, 1));
        this.apiProvider = api;
        // ProviderFactory ids 0 to 7 are each used exactly once in this constructor; id 3 over the
        // api becomes the middle input of the task factory.
        ProviderFactory providerFactory = new ProviderFactory(3, api);
        SwitchingProvider cacheModule = new SwitchingProvider(appComponent, 8);
        this.cacheModule = cacheModule;
        // taskProvider must be set before userProvider, which wraps it as IndexedFactory 23.
        this.taskProvider = ScopedProvider.of(new TernaryFactory(this.jsonParser, providerFactory, cacheModule, 10));
        IndexedFactory routeSource = new IndexedFactory(this.cacheProvider, 20);
        ProviderFactory routeApi = new ProviderFactory(4, this.apiProvider);
        this.routeProvider = ScopedProvider.of(new TernaryFactory(routeSource, routeApi, this.cacheModule, 11));
        // mapSource nests two factories: the api goes through IndexedFactory 29, and that result
        // goes through IndexedFactory 22.
        IndexedFactory mapSource = new IndexedFactory(new IndexedFactory(this.apiProvider, 29), 22);
        this.mapProvider = ScopedProvider.of(mapSource);
        BinaryFactory pricingFactory = new BinaryFactory(new IndexedFactory(this.apiProvider, 27), this.cacheModule, 5);
        this.pricingProvider = ScopedProvider.of(pricingFactory);
        BinaryFactory tariffFactory = new BinaryFactory(new IndexedFactory(this.apiProvider, 25), this.cacheModule, 3);
        this.tariffProvider = ScopedProvider.of(tariffFactory);
        ProviderFactory zoneSource = new ProviderFactory(6, this.apiProvider);
        // The zone, locale, theme and log factories each take a static FACTORY (ZoneDefaults,
        // LocaleDefaults, ThemeDefaults, Checks) as a fixed input.
        TernaryFactory zoneFactory = new TernaryFactory(zoneSource, ZoneDefaults.FACTORY, this.cacheModule, 12);
        this.zoneProvider = ScopedProvider.of(zoneFactory);
        IndexedFactory userFactory = new IndexedFactory(this.taskProvider, 23);
        this.userProvider = ScopedProvider.of(userFactory);
        // sessionProvider, clockProvider, storageFacade, dispatchModule, dispatchProvider and
        // alertProvider are not wrapped by ScopedProvider.of, unlike the feature providers around
        // them.
        this.sessionProvider = new IndexedFactory(this.routeProvider, 24);
        // Entry 11 is shared by the clock factory (7), storageFacade, dispatchModule,
        // dispatchProvider (10) and alertProvider (8).
        SwitchingProvider switchingProvider3 = new SwitchingProvider(appComponent, 11);
        IndexedFactory clockFactory = new IndexedFactory(switchingProvider3, 7);
        this.clockProvider = clockFactory;
        SwitchingProvider storageModule = new SwitchingProvider(appComponent, 10);
        this.storageModule = storageModule;
        IndexedFactory storageSource = new IndexedFactory(storageModule, 9);
        this.storageFacade = new BinaryFactory(switchingProvider3, storageSource, 1);
        // dispatchModule combines entry 11 with entries 9 and 12 under TernaryFactory id 2.
        this.dispatchModule = new TernaryFactory(switchingProvider3, new SwitchingProvider(appComponent, 9), new SwitchingProvider(appComponent, 12), 2);
        this.dispatchProvider = new IndexedFactory(switchingProvider3, 10);
        this.alertProvider = new IndexedFactory(switchingProvider3, 8);
        IndexedFactory settingsSource = new IndexedFactory(this.apiProvider, 28);
        IndexedFactory settingsFactory = new IndexedFactory(settingsSource, 21);
        this.settingsProvider = ScopedProvider.of(settingsFactory);
        IndexedFactory configSource = new IndexedFactory(this.apiProvider, 26);
        BinaryFactory configFactory = new BinaryFactory(configSource, this.cacheModule, 4);
        this.configProvider = ScopedProvider.of(configFactory);
        ProviderFactory localeSource = new ProviderFactory(2, this.apiProvider);
        BinaryFactory localeFactory = new BinaryFactory(localeSource, LocaleDefaults.FACTORY, 8);
        this.localeProvider = ScopedProvider.of(localeFactory);
        ProviderFactory themeSource = new ProviderFactory(1, this.apiProvider);
        BinaryFactory themeFactory = new BinaryFactory(themeSource, ThemeDefaults.FACTORY, 7);
        this.themeProvider = ScopedProvider.of(themeFactory);
        ProviderFactory logSource = new ProviderFactory(5, this.apiProvider);
        BinaryFactory logFactory = new BinaryFactory(logSource, Checks.FACTORY, 9);
        this.logProvider = ScopedProvider.of(logFactory);
        ProviderFactory billingSource = new ProviderFactory(7, this.apiProvider);
        BinaryFactory billingFactory = new BinaryFactory(billingSource, this.storageModule, 10);
        this.billingProvider = ScopedProvider.of(billingFactory);
        ProviderFactory vehicleSource = new ProviderFactory(0, this.apiProvider);
        BinaryFactory vehicleFactory = new BinaryFactory(vehicleSource, this.cacheModule, 6);
        this.vehicleProvider = ScopedProvider.of(vehicleFactory);
    }

    /**
     * Resolves settings and config on every call and reads locationService from the component; the
     * casts require settingsProvider to yield a DisposingHub, configProvider a DualStreamHub, and
     * the component to be an AppComponentImpl.
     */
    public final s_2 createMapHelper() {
        DisposingHub settings = (DisposingHub) this.settingsProvider.get();
        DualStreamHub config = (DualStreamHub) this.configProvider.get();
        LocationService location = (LocationService) ((AppComponentImpl) this.component).locationService.get();
        return new s_2(settings, config, location);
    }

    /**
     * Pulls tariff, pricing, vehicle and config from their providers on each call; each cast fixes
     * the type its provider must yield, for example pricingProvider must give a FilteredStreamHub.
     */
    public final TokenStore createRouteHelper() {
        return new TokenStore((StreamHub) this.tariffProvider.get(), (FilteredStreamHub) this.pricingProvider.get(), (StateHub) this.vehicleProvider.get(), (DualStreamHub) this.configProvider.get());
    }

    /**
     * The driver's check-in state comes from the operations listener that runs the check-in.
     */
    public final managers.CheckInSource getCheckInSource() {
        return ((app.di2.LazyPresenterHolder) operationsModule).provide();
    }

    /**
     * The RouteHub comes from routeProvider, which combines entry 20 of cacheProvider,
     * ProviderFactory 4 over the api, and cacheModule.
     */
    public final RouteController createRouteController() {
        return new RouteController((RouteHub) this.routeProvider.get());
    }
}
