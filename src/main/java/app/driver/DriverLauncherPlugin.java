/*
 * Router plugin that holds a launcher intent for DriverLauncherActivity, built once in the
 * constructor. While the plugin is started, it watches new order offers. The offer stream is sent
 * through an operator built with a router-holding callback and then into a MultiActionHandler that
 * holds this plugin. The subscription made in onStart is kept in the same disposables container
 * that onStop works on.
 */
package app.driver;

import android.content.Context;
import android.content.Intent;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;
import app.dispatch.MultiplexCallback;
import app.handler.MultiActionHandler;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import repository.OrderRepository;
import common.LocationSettingsHolder;
import app.session4.RouterPlugin;

public final class DriverLauncherPlugin implements RouterPlugin {
    public final Context context;
    public final Intent launchIntent;
    public final CompositeDisposable disposables;

    public DriverLauncherPlugin(final Context context) {
        this.disposables = new CompositeDisposable();
        this.context = context;
        // The MAIN action and LAUNCHER category are the pair the system uses to start an app's
        // entry activity. The intent is built once per plugin instance.
        this.launchIntent = new Intent(context, DriverLauncherActivity.class).setAction("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER").setFlags(268435456);
    }

    @Override
    public final void onStop(final LocationSettingsHolder router) {
        this.disposables.f();
    }

    @Override
    public final void onStart(final LocationSettingsHolder router) {
        final Observable offers = ((OrderRepository) router.orderChannel.orderSourceProvider.get()).observeNewOffers();
        // The callback is given the router, and MultiActionHandler kind 10 is given this plugin.
        // Those are the only objects this method hands to the stream.
        final MultiplexCallback callback = new MultiplexCallback(8, router);
        final Disposable subscription = new io.reactivex.rxjava3.internal.operators.observable.y_2(offers, callback, 0).subscribe(new MultiActionHandler(10, this));
        this.disposables.d(subscription);
    }
}
