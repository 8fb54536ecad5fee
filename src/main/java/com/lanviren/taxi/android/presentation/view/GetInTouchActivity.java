package com.lanviren.taxi.android.presentation.view;

import xg.BaseToolbarActivity;

/**
 * The get-in-touch screen (opened by NavigationConsumer, action 1).
 */
public final class GetInTouchActivity extends BaseToolbarActivity {
}
