/*
 * Asks the user to enable always-available Wi-Fi scanning when the connection state changes to
 * ONLINE and an activity is present. StateForwarder subscriptions made in onStart supply the
 * activity and the connection states, and applyNetworkState acts only when the state actually
 * changes.
 */
package app.driver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.handler.OrderChannelController;
import app.messages2.ConnectionState;
import common.LocationSettingsHolder;
import app.session4.RouterPlugin;

public final class WifiScanRequester implements RouterPlugin {
    /**
     * Kept across onStop, so after a restart an unchanged ONLINE value does not prompt again.
     */
    public ConnectionState networkState;
    public Activity activity;
    public final CompositeDisposable disposables;
    public final Observable activitySource;

    public WifiScanRequester(io.reactivex.rxjava3.subjects.b_2 lifecycleReady) {
        disposables = new CompositeDisposable();
        activitySource = lifecycleReady;
    }

    @Override
    public void onStop(LocationSettingsHolder session) {
        disposables.f();
        // Clearing the activity blocks any request until the activity source supplies one again.
        activity = null;
    }

    @Override
    public void onStart(LocationSettingsHolder session) {
        OrderChannelController orderSession = session.orderChannel;

        disposables.e(
            activitySource.subscribe(new StateForwarder(this, 0)),
            orderSession.connectionStates().subscribe(new StateForwarder(this, 1))
        );
    }

    public void applyNetworkState(ConnectionState networkState) {
        if (this.networkState != networkState) {
            this.networkState = networkState;
            if (activity != null && networkState == ConnectionState.ONLINE) {
                WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

                // Prompts only when scanning is not already always available.
                if (!wifiManager.isScanAlwaysAvailable()) {
                    Intent intent = new Intent(WifiManager.ACTION_REQUEST_SCAN_ALWAYS_AVAILABLE);
                    // Starting only when an activity resolves the intent avoids
                    // ActivityNotFoundException on devices without a handler for it.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        // The result comes back to this activity's onActivityResult under request
                        // code 9999.
                        activity.startActivityForResult(intent, 9999);
                    }
                }
            }
        }
    }
}
