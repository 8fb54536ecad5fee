/*
 * Adds location handling to a screen. A LocationAvailabilityProvider built in the constructor
 * listens for location changes between onStart and onStop. The screen also shows two location
 * dialogs. The permission info alert stores a callback that onDialogAction runs when the view
 * answers, and the features dialog keeps its presenter so that answers under its tag are forwarded
 * to it. activeLocationScreen decides whether a location dialog is up, and both dismissDialog and
 * isDialogShown rely on it.
 */
package app.dispatch;

import app.handler.MultiActionHandler;

import app.presentation.PresenterBase;

import app.location.LocationAvailabilityProvider;

import app.session4.ButtonStyle;

import app.session4.DialogButton;

import dialogs.DialogType;

import app.session4.Listener;

import common.ScreenDeps;

import actions.GeoSpan;

import locationcheck.LocationBaseProvider;

import locationcheck.LocationEnvironment;

import locationcheck.LocationIssue;


import dialogs.LocationDialog;

import permission.ErrorHandler;

import permission.PermissionHelper;

import permission.SettingsRequest;

import java.util.ArrayList;

import java.util.Collections;

import java.util.Set;

import common.DialogCallback;

public abstract class LocationAwareScreen extends BaseScreen implements LocationEnvironment {
    public LocationDialog locationDialog;
    public final LocationAvailabilityProvider locationTracker;
    public Runnable permissionCallback;
    public PermissionHelper locationPermissionHelper;

    public LocationAwareScreen(ScreenDeps id) {
        super(id);
        this.locationTracker = new LocationAvailabilityProvider(this, this.navigator, false);
    }

    @Override
    public void onStop() {
        // Clear before the parent stop, so no location update reaches a stopping screen.
        this.locationTracker.disposables.clear();
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        LocationAvailabilityProvider locationAvailabilityProvider = this.locationTracker;
        // The subscription goes into the tracker's own disposables rather than the screen's, so
        // onStop can clear it on its own.
        io.reactivex.rxjava3.disposables.c_2 subscribe = locationAvailabilityProvider.config.observeLocation().subscribe(new MultiActionHandler(5, locationAvailabilityProvider));
        locationAvailabilityProvider.disposables.add(subscribe);
    }

    @Override
    public final void requestLocationPermission(Runnable runnable) {
        // The callback is kept until the view answers the alert; onDialogAction runs it for any
        // button answered under this tag.
        this.permissionCallback = runnable;
        DialogButton dialogButton = new DialogButton(strings().positiveText(), ButtonStyle.PRIMARY);
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(dialogButton);
        // The message joins the body and footer texts with a blank line; the alert has one primary
        // button and no cancel action.
        showAlert("locationPermissionInfoDialog", DialogType.ALERT, strings().title(), strings().message() + "\n\n" + strings().footer(), arrayList, null);
    }

    @Override
    public final void dismissDialog() {
        PresenterBase activeLocationScreen = activeLocationScreen();
        if (activeLocationScreen != null) {
            activeLocationScreen.close();
        }
    }

    @Override
    public void onGeoSpanChanged(GeoSpan geoSpan) {
        LocationBaseProvider locationBaseProvider = this.locationTracker;
        locationBaseProvider.getClass();
        // Only these two spans refresh availability; every other span is ignored.
        if (geoSpan == GeoSpan.LOCATION_PROVIDERS || geoSpan == GeoSpan.NETWORK_CONNECTION_CHANGED) {
            locationBaseProvider.update(false);
        }
    }

    @Override
    public final boolean requestLocation(Set set, boolean forceRequest) {
        // A detached screen starts no request and reports false; true only means a request was
        // started, not that location was granted.
        if (!isAttached()) {
            return false;
        }
        PermissionHelper helper = this.locationPermissionHelper;
        // locationPermissionHelper must already be set, because getClass throws on null.
        helper.getClass();
        subscriptions.addAll(new io.reactivex.rxjava3.disposables.c_2[]{helper.request(this, new SettingsRequest(helper, set, forceRequest), new ErrorHandler(helper, 23)).subscribe()});
        return true;
    }

    public final PresenterBase activeLocationScreen() {
        PresenterBase currentScreen = getCurrentScreen();
        if (currentScreen != null && !currentScreen.closed) {
            PresenterBase currentScreen2 = getCurrentScreen();
            // This is an exact class match, so a subclass of LocationDialog shown as the current
            // screen does not count as a location dialog.
            if ((currentScreen2 != null ? currentScreen2.getClass() : null).equals(LocationDialog.class)) {
                return currentScreen;
            }
        }
        return null;
    }

    @Override
    public void onDialogAction(String str, DialogButton dialogButton, Listener listener) {
        // The parent runs first, so a closed dialog screen is cleared before the tag is routed.
        super.onDialogAction(str, dialogButton, listener);
        if (str.equals("turnOnLocationFeaturesDialog")) {
            LocationDialog viewModel = this.locationDialog;
            if (viewModel != null) {
                viewModel.handle(dialogButton, listener);
                return;
            }
            return;
        }
        if (str.equals("locationPermissionInfoDialog")) {
            Runnable runnable = this.permissionCallback;
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    public final void showLocationFeaturesDialog() {
        // The dialog is built for the location permission issue alone and kept in locationDialog
        // so answers under its tag reach it; showDialog also makes it the current screen that
        // activeLocationScreen checks.
        LocationDialog locationDialogPresenter = new LocationDialog(this.navigator, Collections.singleton(LocationIssue.LOCATION_PERMISSION), new DialogCallback(26, this), this.strings());
        this.locationDialog = locationDialogPresenter;
        showDialog("turnOnLocationFeaturesDialog", locationDialogPresenter);
    }

    @Override
    public final boolean isDialogShown() {
        return activeLocationScreen() != null;
    }
}
