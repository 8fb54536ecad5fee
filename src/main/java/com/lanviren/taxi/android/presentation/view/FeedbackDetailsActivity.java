package com.lanviren.taxi.android.presentation.view;

import xg.BaseToolbarActivity;

/**
 * The feedback details screen (opened by NavigationConsumer, action 4).
 */
public final class FeedbackDetailsActivity extends BaseToolbarActivity {
}
