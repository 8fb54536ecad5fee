package com.lanviren.taxi.android.presentation.obvabex;

import xg.BaseToolbarActivity;

/**
 * The profile deletion confirmation screen (opened by ObvaBexNavigator).
 */
public final class ObvaBexConfirmationActivity extends BaseToolbarActivity {
}
