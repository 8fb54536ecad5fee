package com.lanviren.taxi.driver.view;

import xg.BaseToolbarActivity;

/**
 * The vehicle info page of the registration flow.
 */
public final class DriverVehicleInfoActivity extends BaseToolbarActivity {
}
