/*
 * Tracks whether the driver is online and keeps the router registration in step with it. onStart
 * subscribes two ConnectionConsumer kinds to offline events and connection states, and both
 * consumers call setOnline. setOnline registers this plugin with the router when going online and
 * unregisters it when going offline. onStop drops the subscriptions, forces offline and then
 * forgets the router.
 */
package app.driver;

import app.handler.OrderChannelController;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import common.LocationSettingsHolder;
import app.session4.RouterPlugin;

public final class OnlineStatusController implements RouterPlugin {
    public LocationSettingsHolder router;
    public final CompositeDisposable disposables;
    /**
     * Starts false, so an offline signal that arrives before any online one makes no router call.
     */
    public boolean online;

    public OnlineStatusController() {
        this.disposables = new CompositeDisposable();
    }

    @Override
    public final void onStop(final LocationSettingsHolder router) {
        this.disposables.f();
        // Runs before router is cleared because going offline calls router.unregister. If the
        // state is already offline, no router call is made.
        this.setOnline(false);
        this.router = null;
    }

    @Override
    public final void onStart(final LocationSettingsHolder router) {
        this.router = router;
        final OrderChannelController channelController = router.orderChannel;
        final CompositeDisposable disposables = this.disposables;
        final Disposable[] subscriptions = new Disposable[2];
        subscriptions[0] = channelController.offlineEvents.subscribe(new ConnectionConsumer(this, 0));
        subscriptions[1] = channelController.connectionStates().subscribe(new ConnectionConsumer(this, 1));
        disposables.addAll(subscriptions);
    }

    public final void setOnline(final boolean online) {
        // Acting only on a real change means repeated states never register or unregister twice.
        if (this.online != online) {
            if (this.online = online) {
                this.router.register(this, true);
            }
            else {
                this.router.unregister(this);
            }
        }
    }
}
