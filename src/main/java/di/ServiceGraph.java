/*
 * Wires the providers behind a presenter factory. A settings holder from the app component becomes
 * an order channel and then that channel's settings, which feed a DataSource. The factory combines
 * that DataSource with preferences, a payment router and a case handler built from the config
 * holder.
 */
package di;

import scope.ScopeParams;

import data.DataSource;

import inject.Provider;

import memo.Memoizer;

import presenters.PresenterFactory;

import config.ConfigHolder;

import component.AppComponent;

import cases.CaseHandler;

import modules.ServiceModule;

public final class ServiceGraph implements Graph {
    public final AppComponent component;
    public Provider loaderProvider;
    public DataSource dataSource;
    public Provider presenterProvider;

    public ServiceGraph(ServiceModule serviceModule, ScopeParams scopeParams, AppComponent appComponent, ConfigHolder configHolder) {
        this.component = appComponent;
        SwitchingProvider holderProvider = new SwitchingProvider(appComponent, 0);
        this.loaderProvider = Memoizer.of(new ComponentProvider(serviceModule, holderProvider, 0));
        // The chain of derived values: loaderProvider yields the holder, of2 its orderChannel
        // (case 2), and of3 that channel's settings (case 1). For this to work, the order channel
        // must also be a ThreeDsPresenterBase.
        Provider of2 = Memoizer.of(new ComponentProvider(serviceModule, this.loaderProvider, 2));
        Provider of3 = Memoizer.of(new ComponentProvider(serviceModule, of2, 1));
        this.dataSource = new DataSource(of3, 18);
        SwitchingProvider preferencesProvider = new SwitchingProvider(appComponent, 2);
        Provider of4 = Memoizer.of(new DataSource(preferencesProvider, 17));
        SwitchingProvider routerProvider = new SwitchingProvider(appComponent, 1);
        PresenterFactory presenterFactory = new PresenterFactory(this.dataSource, of4, routerProvider, new CaseHandler(2, configHolder));
        this.presenterProvider = Memoizer.of(presenterFactory);
        Memoizer.of(new ComponentProvider(serviceModule, this.loaderProvider, 3));
    }
}
