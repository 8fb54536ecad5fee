/*
 * A Provider whose switchId chooses which value it derives from sourceProvider. Id 0 returns the
 * LocationSettingsHolder itself, 2 returns its order channel, 1 returns the settings of an order
 * channel controller, and any other id returns the holder's location settings. ServiceGraph chains
 * these providers so that one case's output feeds the next.
 */
package di;

import inject.Provider;

import geo.LocationSettings;

import common.LocationSettingsHolder;

import threedsecure.ThreeDsPresenterBase;

import app.handler.OrderChannelController;

import checks.Preconditions;

import modules.ServiceModule;

public final class ComponentProvider implements Provider {
    public final ServiceModule context;
    public final int switchId;
    public final Provider sourceProvider;

    public ComponentProvider(ServiceModule serviceModule, Provider provider, int switchId) {
        this.switchId = switchId;
        this.context = serviceModule;
        this.sourceProvider = provider;
    }

    @Override
    public final Object get() {
        int id = this.switchId;
        ServiceModule serviceModule = this.context;
        Provider provider = this.sourceProvider;
        switch (id) {
            case 0:
                LocationSettingsHolder locationSettingsHolder = (LocationSettingsHolder) provider.get();
                // Each case calls getClass on the module, which throws if the module is null; the
                // module is not otherwise used.
                serviceModule.getClass();
                Preconditions.checkNotNullFromProvides(locationSettingsHolder);
                return locationSettingsHolder;
            case 1:
                ThreeDsPresenterBase threeDsPresenterBase = (ThreeDsPresenterBase) provider.get();
                serviceModule.getClass();
                // The source value must also be an OrderChannelController, as the cast requires;
                // unlike the other cases, the result is not null-checked.
                return ((OrderChannelController) threeDsPresenterBase).getSettings();
            case 2:
                LocationSettingsHolder locationSettingsHolder2 = (LocationSettingsHolder) provider.get();
                serviceModule.getClass();
                OrderChannelController orderChannelController = locationSettingsHolder2.orderChannel;
                Preconditions.checkNotNullFromProvides(orderChannelController);
                return orderChannelController;
            default:
                LocationSettingsHolder locationSettingsHolder3 = (LocationSettingsHolder) provider.get();
                serviceModule.getClass();
                LocationSettings locationSettings = locationSettingsHolder3.settings();
                Preconditions.checkNotNullFromProvides(locationSettings);
                return locationSettings;
        }
    }
}
