/*
 * A zero-argument Kotlin lambda that runs one bubble action on an OrderBubbleController when
 * invoked. Kind 0 accepts the bubble's trip, kind 1 closes the bubble, and any other kind rejects
 * the trip. Accept and reject do nothing unless both the trip and the channel controller are set.
 * invoke always returns Unit, so the outcome of an accept reaches the controller only through the
 * BubbleResultConsumer callbacks.
 */
package app.driver;

import app.analytics.Analytics;
import app.analytics.OrderTypeConsumer;
import app.handler.OrderChannelController;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import notification.NotificationSink;
import repository.OrderRepository;
import app.trip.ActiveTripPresenter;

public final class OrderAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int kind;
    public final OrderBubbleController controller;

    public OrderAction(final OrderBubbleController controller, final int kind) {
        // Arity 0 matches Function0.
        super(0);
        this.kind = kind;
        this.controller = controller;
    }

    public final void execute() {
        final int kind = this.kind;
        final OrderBubbleController controller = this.controller;
        switch (kind) {
            case 0: {
                final ActiveTripPresenter trip = controller.trip;
                if (trip != null) {
                    final OrderChannelController channelController = controller.channelController;
                    if (channelController != null) {
                        // Only a trip without a dispatch state can still be accepted
                        if (trip.dispatchState == null) {
                            final OrderRepository repository = (OrderRepository) channelController.orderSourceProvider.get();
                            final Single single = repository.acceptOrder(trip);
                            final androidx.fragment.app.l_2 mapper = new androidx.fragment.app.l_2(2, trip);
                            // The accept outcome arrives through two BubbleResultConsumer kinds:
                            // kind 0 receives the success value and kind 1 receives the error.
                            final Disposable disposable = new io.reactivex.rxjava3.internal.operators.single.f_2(single, mapper, 1).subscribe(new BubbleResultConsumer(controller, 0), new BubbleResultConsumer(controller, 1));
                            controller.disposables.d(disposable);
                            break;
                        }
                    }
                }
                break;
            }
            default: {
                final ActiveTripPresenter trip = controller.trip;
                if (trip != null) {
                    final OrderChannelController channelController = controller.channelController;
                    if (channelController != null) {
                        ((OrderRepository) channelController.orderSourceProvider.get()).rejectOrder(trip);
                        final NotificationSink notificationSink = controller.notificationSink;
                        if (notificationSink != null) {
                            notificationSink.dismiss(trip);
                        }
                        Analytics.trackEventWithProperties("Bubble_RejectOrder", new OrderTypeConsumer(trip, 0));
                        break;
                    }
                    break;
                }
                break;
            }
            case 1: {
                // Closing needs neither a trip nor a channel controller.
                controller.close();
                break;
            }
        }
    }

    @Override
    public final Object invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
