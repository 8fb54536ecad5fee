/*
 * Attaches to a session in one of two roles, fixed by the constructor used. The no-argument form
 * (kind 0) keeps UserProperties in target while attached. It records the default time zone, and it
 * lets SessionPrefsConsumer store a hashed driver id on connection events and the session id on
 * reconnect events. Detaching drops target, so later events store nothing. The ScreenConfig form
 * (kind 1) follows the session state with a MultiActionHandler and stops keeping the screen on
 * when detached.
 */
package app.session3;

import android.app.Activity;

import com.google.firebase.messaging.n_2;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.observable.y_2;

import java.util.TimeZone;

import app.handler.MultiActionHandler;

import app.session4.AbstractSessionController;

import va.RouterPlugin;

import of.UserProperties;

import va.LocationSettingsHolder;

import wi.ScreenConfig;

public final class ScreenSession implements RouterPlugin {
    public final int kind;
    public final CompositeDisposable disposables;
    /**
     * Holds UserProperties for kind 0 and the ScreenConfig for kind 1. For kind 0 it is null
     * before attach, after detach, or when no UserProperties is provided.
     */
    public Object target;

    public ScreenSession() {
        this.kind = 0;
        this.disposables = new CompositeDisposable();
    }

    public ScreenSession(ScreenConfig screenConfig) {
        this.kind = 1;
        this.disposables = new CompositeDisposable();
        this.target = screenConfig;
    }

    @Override
    public final void onDetach(LocationSettingsHolder locationSettingsHolder) {
        int i = this.kind;
        CompositeDisposable compositeDisposable = this.disposables;
        switch (i) {
            case 0:
                this.target = null;
                compositeDisposable.f();
                return;
            default:
                compositeDisposable.f();
                ScreenConfig screenConfig = (ScreenConfig) this.target;
                screenConfig.keepScreenOn = false;
                Activity activity = screenConfig.activity;
                if (activity != null) {
                    // 128 = FLAG_KEEP_SCREEN_ON
                    activity.getWindow().clearFlags(128);
                }
                return;
        }
    }

    @Override
    public final void onAttach(LocationSettingsHolder locationSettingsHolder) {
        int i = this.kind;
        CompositeDisposable compositeDisposable = this.disposables;
        switch (i) {
            case 0:
                this.target = (UserProperties) locationSettingsHolder.components.userPropertiesProvider.get();
                // Without UserProperties, nothing is subscribed and no time zone is stored.
                if (this.target != null) {
                    AbstractSessionController abstractSessionHandler = locationSettingsHolder.sessionHandler;
                    compositeDisposable.addAll(abstractSessionHandler.connectionSubject.subscribe(new SessionPrefsConsumer(this, abstractSessionHandler, 0)), new y_2(abstractSessionHandler.reconnectSubject, new n_2(25), 0).subscribe(new SessionPrefsConsumer(this, abstractSessionHandler, 1)));
                    String id = TimeZone.getDefault().getID();
                    UserProperties userProperties = (UserProperties) this.target;
                    if (userProperties != null) {
                        // The value is the ID from TimeZone.getDefault(), read once at attach;
                        // this code does not write a later change of the device zone.
                        userProperties.put("USER_TIME_ZONE_KEY", id);
                        return;
                    }
                    return;
                }
                return;
            default:
                compositeDisposable.d(locationSettingsHolder.sessionHandler.observeState().subscribe(new MultiActionHandler(11, this)));
                return;
        }
    }
}
