package app.fenmerix;

import app.log.BaseLogger;

import io.reactivex.rxjava3.disposables.b_2;

import permission.PermissionHelper;

import ui.ScreenState;

/**
 * A driver screen (xg.BaseActivity holds the members): its log, permission requests and
 * subscriptions, and whether the push notifications page was shown.
 */
public interface DriverScreen extends ScreenState {
    boolean getPushPageShown();

    void setPushPageShown(boolean shown);

    boolean getFinished();

    boolean isNotificationPermissionGranted();

    BaseLogger getLogger();

    PermissionHelper getPermissionManager();

    b_2 getDisposables();
}
