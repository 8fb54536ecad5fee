package com.lanviren.taxi.android.presentation.view;

import xg.BaseToolbarActivity;

/**
 * The region picker screen (opened by NavigationConsumer, actions 0, 3 and others).
 */
public final class RegionPickerActivity extends BaseToolbarActivity {
}
