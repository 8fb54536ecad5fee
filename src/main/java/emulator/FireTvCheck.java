/*
 * Reports an emulator when the package manager lists one particular hardware feature string.
 */
package emulator;

import android.content.Context;

/**
 * The device is an Amazon Fire TV (not a driver's phone).
 */
public final class FireTvCheck implements EmulatorCheck {
    public final Context context;

    public FireTvCheck(Context context) {
        this.context = context;
    }

    @Override
    public boolean isEmulator() {
        // The feature check is only a lookup, so a device that lacks the feature gives false and
        // never throws here.
        return context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
    }
}
