package app.di;

import app.listeners.ContentListener;

import app.bus.EventBus;

import markers.ServiceContract;

import app.handler.OrderChannelController;

/**
 * Event bus bound to an order channel controller, exposed under listener and service interfaces.
 */
public final class ConfigurableService extends EventBus implements ContentListener, ServiceContract, app.rpc.PaymentChannel,
        app.remote.ChatService, app.directions.DirectionsService {

    public ConfigurableService(OrderChannelController controller) {
        super(controller);
    }

    /**
     * Sends the request; the next message of answerId that the order channel takes is its answer.
     * A handler registered for answerId before (the order controller's for 403) is put back once
     * the answer came and takes the answer too.
     */
    @Override
    public final io.reactivex.rxjava3.core.i_2 request(protocol.Message request, int answerId) {
        io.reactivex.rxjava3.subjects.f_2 answer = new io.reactivex.rxjava3.subjects.f_2();
        java.util.function.Function previous =
                (java.util.function.Function) controller.getHandlers().handlersById.get(answerId);
        register(answerId, message -> {
            if (previous != null) {
                register(answerId, previous);
            }
            answer.onNext(message);
            return previous != null ? previous.apply(message) : Boolean.TRUE;
        });
        controller.send(request);
        return answer;
    }

    /** Sends a chat message (285), answered by its id (286). */
    @Override
    public final io.reactivex.rxjava3.core.v_2 send(messages2.ChatSendRequest request) {
        return io.reactivex.rxjava3.core.ObservableSource.single(request(request, messages2.ChatSendResponse.ID));
    }

    /** Adds a card (1105), answered by its account (1106). */
    @Override
    public final io.reactivex.rxjava3.core.v_2 addPaymentAccount(app.api.AddPaymentAccountRequest request) {
        return io.reactivex.rxjava3.core.ObservableSource.single(request(request, 1106));
    }

    /** Asks for the gateways' add-card info (1114), answered by 1115. */
    @Override
    public final io.reactivex.rxjava3.core.v_2 addPaymentAccountInfo(app.api.AddPaymentAccountInfoRequest request) {
        return io.reactivex.rxjava3.core.ObservableSource.single(request(request, 1115));
    }

    /** Asks for the directions of a route (675), answered by 676. */
    @Override
    public final io.reactivex.rxjava3.core.v_2 getDirections(messages.DirectionsRequest request) {
        return io.reactivex.rxjava3.core.ObservableSource.single(request(request, 676));
    }
}
