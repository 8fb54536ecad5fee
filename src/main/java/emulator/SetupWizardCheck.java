/*
 * Reports an emulator when one particular setup package is present on the device.
 */
package emulator;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The emulator images' own setup wizard (the SDK setup package) is installed.
 */
public final class SetupWizardCheck implements EmulatorCheck {
    public final Context context;

    public SetupWizardCheck(Context context) {
        this.context = context;
    }

    @Override
    public boolean isEmulator() {
        try {
            // If the package is found, the answer is true; NameNotFoundException means it is
            // absent and gives false. Any other exception is not caught and propagates to the
            // caller.
            context.getPackageManager().getPackageInfo("com.android.sdksetup", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
