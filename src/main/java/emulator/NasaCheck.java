/*
 * Reports an emulator when any name from a fixed list of packages is installed, trying the names
 * one at a time.
 */
package emulator;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * A desktop emulator's packages (Nox, BlueStacks, Andy, Genymotion) are installed.
 */
public final class NasaCheck implements EmulatorCheck {
    /**
     * The order only decides which name is tried first, because any installed name gives true; an
     * empty array would give false.
     */
    static final String[] PACKAGES = {"com.bignox.app", "com.bluestacks", "com.bluestacks.appmart",
            "com.google.android.launcher.layouts.genymotion", "com.andy.launcher"};

    public final Context context;

    public NasaCheck(Context context) {
        this.context = context;
    }

    @Override
    public boolean isEmulator() {
        PackageManager packages = context.getPackageManager();
        for (String name : PACKAGES) {
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // so reaching the return means this name was found; flag 0 asks for no extra
                // details.
                packages.getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // Not this one.
            }
        }
        return false;
    }
}
