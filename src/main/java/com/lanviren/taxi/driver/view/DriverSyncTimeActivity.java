package com.lanviren.taxi.driver.view;

import xg.BaseToolbarActivity;

/**
 * The screen asking the driver to set the device clock; its button opens the date settings.
 */
public final class DriverSyncTimeActivity extends BaseToolbarActivity {
}
