package com.lanviren.taxi.android.presentation.obvabex;

import xg.BaseToolbarActivity;

/**
 * The profile deletion screen (opened by ObvaBexNavigator).
 */
public final class ObvaBexActivity extends BaseToolbarActivity {
}
