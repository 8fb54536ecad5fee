package com.lanviren.taxi.android.presentation.view;

import xg.BaseToolbarActivity;

/**
 * The driver's documents page of the registration flow.
 */
public final class DocumentsActivity extends BaseToolbarActivity {
}
