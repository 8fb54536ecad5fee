package com.lanviren.taxi.driver.view;

import xg.BaseToolbarActivity;

/**
 * The Stripe account info page of the registration flow: a title, a main and a secondary text,
 * each with its button.
 */
public final class DriverStripeInfoActivity extends BaseToolbarActivity {
}
