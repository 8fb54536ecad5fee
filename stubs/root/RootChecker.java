// Stand-in for RootBeer's RootBeer under the shrunk name root.RootChecker (the root check
// DeviceCheckTask 1 runs): isRooted, a build signed with test keys, an su binary in one of the usual
// places, or a root manager app installed.
package root;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;

public final class RootChecker {
    static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su"};
    static final String[] ROOT_APPS = {"com.topjohnwu.magisk", "eu.chainfire.supersu", "com.koushikdutta.superuser",
            "com.noshufou.android.su", "com.thirdparty.superuser"};

    public final Context context;

    public RootChecker(Context context) {
        this.context = context;
    }

    /**
     * Only three checks here; RootBeer's isRooted also checks system properties, writable system
     * paths, su via which, and a native check.
     */
    public boolean isRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        PackageManager packages = context.getPackageManager();
        for (String name : ROOT_APPS) {
            try {
                packages.getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // Not this one.
            }
        }
        return false;
    }
}
