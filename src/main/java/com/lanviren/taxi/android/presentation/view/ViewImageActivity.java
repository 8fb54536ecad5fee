package com.lanviren.taxi.android.presentation.view;

import xg.BaseToolbarActivity;

/**
 * The image viewer screen (opened by NavigationConsumer, action 2).
 */
public final class ViewImageActivity extends BaseToolbarActivity {
}
