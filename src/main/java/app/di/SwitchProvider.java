/*
 * Resolves one link of the order-channel chain, chosen by providerId, from whatever its delegate
 * yields. ServiceLocator stacks ids 0, 2 and 1, so a location settings holder becomes its order
 * channel and then that channel's api.
 */
package app.di;

import common.LocationSettingsHolder;

import monitoring.OrderMonitor;

import app.handler.OrderChannelController;
import app.handler.OrderEvents;

import provision.DependencyProvider;

import support.Checks;

public final class SwitchProvider implements DependencyProvider {
    public final int providerId;
    public final Object source;
    public final DependencyProvider delegate;

    public SwitchProvider(Object source, DependencyProvider delegate, int providerId) {
        this.providerId = providerId;
        this.source = source;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        int providerId = this.providerId;
        DependencyProvider delegate = this.delegate;
        // Every get() calls the delegate again, and this class keeps no result.
        switch (providerId) {
            case 0:
                LocationSettingsHolder holder = (LocationSettingsHolder) delegate.get();
                Checks.checkProvided(holder);
                return holder;
            case 1:
                OrderChannelController orderManager = (OrderChannelController) delegate.get();
                return orderManager.getApi();
            case 2:
                LocationSettingsHolder locationListener = (LocationSettingsHolder) delegate.get();
                OrderChannelController channel = locationListener.orderChannel;
                Checks.checkProvided(channel);
                return channel;
            default:
                // Any id other than 0 to 2 builds a new OrderMonitor on every call, from the
                // holder's controller context, environment and order events.
                LocationSettingsHolder dependency = (LocationSettingsHolder) delegate.get();
                return new OrderMonitor(dependency.controllerContext, dependency.environment, (OrderEvents) dependency.orderEvents);
        }
    }
}
