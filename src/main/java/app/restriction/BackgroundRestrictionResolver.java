/*
 * A system restriction that is cleared once per preference key: it counts as restricted until
 * resolve has run. Resolve launches the intent the config builds, if any, and then records the key
 * as handled. Title and intent both come from functions held in the RestrictionConfig, and the
 * restriction can never be skipped.
 */
package app.restriction;

import android.content.Context;
import android.content.Intent;

import app.navigation.Navigator;

import app.permissions.SystemRestriction;

public final class BackgroundRestrictionResolver implements SystemRestriction {

    public final Context context;

    public final Navigator launcher;

    public final RestrictionConfig restrictionConfig;

    public BackgroundRestrictionResolver(Context context, Navigator launcher, RestrictionConfig restrictionConfig) {
        this.context = context;
        this.launcher = launcher;
        this.restrictionConfig = restrictionConfig;
    }

    @Override
    public boolean canSkip() {
        return false;
    }

    @Override
    public String getTitle() {
        return this.restrictionConfig.titleProvider.invoke(this.context);
    }

    /**
     * Reads the flag that resolve() writes, so this returns true until the first resolve for that
     * key and false after it; a key never written counts as restricted.
     */
    @Override
    public boolean isRestricted() {
        return !this.context.getSharedPreferences("BACKGROUND_RESTRICTIONS_PREFS_NAME", 0).getBoolean(this.restrictionConfig.prefKey, false);
    }

    @Override
    public void resolve() {
        Navigator navigator = this.launcher;
        RestrictionConfig restrictionConfig = this.restrictionConfig;
        Intent intent = restrictionConfig.intentFactory.invoke(this.context, navigator);
        // A null intent skips the launch, but the key is still marked, so the restriction stops
        // reporting either way.
        if (intent != null) {
            navigator.launch(this.context, intent);
        }
        // apply writes to disk asynchronously, but the in-memory preferences already hold true, so
        // an isRestricted call right after returns false.
        this.context.getSharedPreferences("BACKGROUND_RESTRICTIONS_PREFS_NAME", 0).edit().putBoolean(restrictionConfig.prefKey, true).apply();
    }

    @Override
    public io.reactivex.rxjava3.core.a_2 resolveSimple() {
        throw new UnsupportedOperationException("Trying to resolve restriction simple, but behaviour not implemented");
    }
}
