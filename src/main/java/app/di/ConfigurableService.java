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

    /** Sends the request; the next message of answerId that the order channel takes is its answer. */
    @Override
    public final io.reactivex.rxjava3.core.i_2 request(protocol.Message request, int answerId) {
        io.reactivex.rxjava3.subjects.f_2 answer = new io.reactivex.rxjava3.subjects.f_2();
        register(answerId, message -> {
            answer.onNext(message);
            return Boolean.TRUE;
        });
        controller.send(request);
        return answer;
    }
}
