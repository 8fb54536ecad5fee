package com.lanviren.taxi.android.presentation.view;

import xg.BaseToolbarActivity;

/**
 * The user info screen (its views: app.screens.UserInfoFactory, layout user_info).
 */
public final class UserInfoActivity extends BaseToolbarActivity {
}
