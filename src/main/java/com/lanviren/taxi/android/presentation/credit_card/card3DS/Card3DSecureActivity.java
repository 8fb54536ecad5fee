package com.lanviren.taxi.android.presentation.credit_card.card3DS;

import xg.BaseToolbarActivity;

/**
 * The 3-D Secure page of the add-card flow.
 */
public final class Card3DSecureActivity extends BaseToolbarActivity {
}
