/*
 * Hands out the order channel's status subject as the observable a location check follows; the
 * subject itself is returned, so subscribers see the channel's own emissions.
 */
package app.config;

import app.handler.OrderChannelController;

import io.reactivex.rxjava3.core.Observable;

/**
 * What a screen's location check follows: the driver's status (ConnectionState) on the order
 * channel, which tells whether the driver works and so needs the location.
 */
public final class AppConfig {
    public final OrderChannelController channel;

    public AppConfig(OrderChannelController channel) {
        this.channel = channel;
    }

    public final Observable observeLocation() {
        return channel.statusSubject;
    }
}
