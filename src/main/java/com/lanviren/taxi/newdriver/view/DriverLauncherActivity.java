package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;

import com.lanviren.taxi.android.presentation.view.SignInStatusActivity;

import launcher.LauncherInput;

import navigation.NavigationAction;
import navigation.NavigationRequest;

/**
 * The driver app's launcher: the launcher screen with the driver's operations. Exit closes it;
 * any other request goes out on navigation for the screen that handles it.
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
        NavigationRequest request = (NavigationRequest) result;
        if (request.action == NavigationAction.EXIT) {
            finish();
        } else {
            navigation.onNext(request);
        }
    }
}
