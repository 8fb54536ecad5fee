/*
 * Reports whether the device looks like an emulator by matching android.os.Build's fingerprint,
 * model, hardware, product, brand and device strings against known emulator values.
 */
package probes;

import android.os.Build;

import emulator.EmulatorCheck;

/**
 * The build's properties: the values the emulator images (with Play services or without) carry.
 */
public final class PlayServicesCheck implements EmulatorCheck {
    @Override
    public boolean isEmulator() {
        // One match is enough, except in the last test, where brand and device must both start
        // with generic.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk_gphone")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }
}
