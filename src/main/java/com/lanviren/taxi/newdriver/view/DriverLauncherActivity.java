/*
 * Starts the launcher's input on the page's view model and handles each result as a navigation
 * request. EXIT closes the page and emits nothing. Any other request is emitted on navigation, and
 * a chosen operation then also starts the registration flow in the app's screen host.
 */
package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;

import app.driver.registration.RegistrationFlowController;

import com.lanviren.taxi.newdriver.DriverApplication;

import com.lanviren.taxi.android.presentation.view.SignInStatusActivity;

import launcher.LauncherInput;

import navigation.NavigationAction;
import navigation.NavigationRequest;

/**
 * The driver app's launcher: the launcher screen with the driver's operations. Exit closes it;
 * any other request goes out on navigation; a chosen operation (sign-in, registration) starts the
 * startup flow.
 */
public final class DriverLauncherActivity extends SignInStatusActivity {
    public final io.reactivex.rxjava3.subjects.h_2 navigation = new io.reactivex.rxjava3.subjects.h_2();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LauncherInput.start(viewModel);
    }

    @Override
    public final void onResult(Object result) {
        // Every result must be a NavigationRequest.
        NavigationRequest request = (NavigationRequest) result;
        if (request.action == NavigationAction.EXIT) {
            finish();
        } else {
            navigation.onNext(request);
            if (request.action == NavigationAction.PROCESS_CHOSEN_OPERATION) {
                // Sign-in and registration run the startup flow in the app's screen host.
                RegistrationFlowController flow = new RegistrationFlowController(((DriverApplication) getApplication()).screenHost);
                // start comes before onStart, and each chosen operation makes a new flow.
                flow.start();
                flow.onStart();
            }
        }
    }
}
