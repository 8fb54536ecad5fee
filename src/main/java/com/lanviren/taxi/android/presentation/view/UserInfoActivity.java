package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import app.screens.UserInfoFactory;

import iq.com.amin.karbala.driver.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import q3.ActivityExtensionsKt;

import xg.BaseToolbarActivity;

/**
 * The user info screen, the user page of the registration flow (layout user_info): its views are
 * made on first use by app.screens.UserInfoFactory, chosen by kind; the toolbar's left and right
 * buttons are back and save.
 */
public final class UserInfoActivity extends BaseToolbarActivity {
    public final Lazy addPhotoButton = lazy(0);
    public final Lazy photo = lazy(1);
    public final Lazy avatar = lazy(2);
    public final Lazy deleteProfileButton = lazy(3);
    public final Lazy phoneLayout = lazy(4);
    public final Lazy emailInput = lazy(5);
    public final Lazy emergencySection = lazy(6);
    public final Lazy emergencyPhoneLayout = lazy(7);
    public final Lazy logoutButton = lazy(8);
    public final Lazy nameInput = lazy(9);
    public final Lazy title = lazy(10);
    public final Lazy customField = lazy(11);

    public final Lazy lazy(int kind) {
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, new UserInfoFactory(this, kind));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are found in this layout, so none may be made before it is set.
        ActivityExtensionsKt.setToolbarLayout(this, R.layout.user_info);
    }
}
