package com.lanviren.taxi.newdriver;

import android.app.Application;

/**
 * The driver app's Application, named in the manifest.
 */
public final class DriverApplication extends Application {
}
