/*
 * Sets up an active-order controller when it is attached to the order channel. It subscribes three
 * OrderEventConsumer kinds to new offers, job updates and job removals, and keeps those
 * subscriptions in its inherited disposables. It then opens the cleared-notifications preference
 * store, takes the router's notification service and runs the refresh task once. The consumers
 * call back into this controller to clear notifications for orders.
 */
package app.driver;

import android.content.Context;
import query.SwitchBiFunction;
import controller.ControllerBase;
import app.handler.OrderChannelController;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import repository.OrderRepository;
import app.statistics.StatisticsRepository;
import common.LocationSettingsHolder;
import storage.PreferenceStores;

public final class ActiveOrderController extends ControllerBase {
    public ActiveOrderController(final Context context) {
        super(context);
    }

    @Override
    public final void onAttached(final LocationSettingsHolder router) {
        final OrderChannelController channelController = router.orderChannel;
        final OrderRepository orderRepository = (OrderRepository) channelController.orderSourceProvider.get();
        final StatisticsRepository statisticsRepository = (StatisticsRepository) channelController.userSourceProvider.get();
        final CompositeDisposable disposables = this.disposables;
        // Slot i holds the subscription whose consumer has kind i, which matches the cases in
        // OrderEventConsumer: 0 for offers, 1 for job updates and 2 for removals.
        final Disposable[] array = new Disposable[3];
        array[0] = orderRepository.observeNewOffers().subscribe(new OrderEventConsumer(this, 0));
        array[1] = statisticsRepository.jobUpdates().subscribe(new OrderEventConsumer(this, 1));
        array[2] = statisticsRepository.jobRemovals().subscribe(new OrderEventConsumer(this, 2));
        disposables.addAll(array);
        this.clearedNotifications = PreferenceStores.create(this.context, "cleared_notifications", new SwitchBiFunction(3));
        this.notificationService = router.getNotificationService();
        this.refresh.run();
    }
}
