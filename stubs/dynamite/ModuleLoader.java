// Stand-in for Play services' dynamite module loader (shrunk, renamed here): a module is loaded
// from the Google Play services package installed on the device; without it loading fails.
package dynamite;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ModuleLoader {
    /** The strategy that prefers the newest of the local and remote module. */
    public static final Object defaultStrategy = new Object();

    public final Context context;

    private ModuleLoader(Context context) {
        this.context = context;
    }

    /**
     * The strategy is ignored and no module version is checked, so any installed Play services
     * package yields a loader; DynamiteModule instead picks the local or remote module by the
     * versions its strategy compares.
     */
    public static ModuleLoader load(Context context, Object strategy, String moduleId) throws LoadingException {
        try {
            return new ModuleLoader(context.createPackageContext("com.google.android.gms",
                    Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY));
        } catch (PackageManager.NameNotFoundException e) {
            throw new LoadingException("No acceptable module " + moduleId + " found. Local version is 0 and remote version is 0.");
        }
    }

    public static final class LoadingException extends Exception {
        public LoadingException(String message) {
            super(message);
        }
    }
}
