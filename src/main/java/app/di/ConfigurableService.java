package app.di;

import app.listeners.ContentListener;

import app.bus.EventBus;

import markers.ServiceContract;

import app.handler.OrderChannelController;

/**
 * Event bus bound to an order channel controller, exposed under listener and service interfaces.
 */
public final class ConfigurableService extends EventBus implements ContentListener, ServiceContract {

    public ConfigurableService(OrderChannelController controller) {
        super(controller);
    }
}
