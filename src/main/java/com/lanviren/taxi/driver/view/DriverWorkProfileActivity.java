package com.lanviren.taxi.driver.view;

import xg.BaseToolbarActivity;

/**
 * The work profile page of the registration flow: the driver's photo, name and licence.
 */
public final class DriverWorkProfileActivity extends BaseToolbarActivity {
}
