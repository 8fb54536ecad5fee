/*
 * Callable that starts the page a permission request needs, chosen by type when call runs, and
 * reports true once it is started; any type it does not know throws.
 */
package app.pages;

import android.content.Intent;

import com.lanviren.taxi.newdriver.view.TurnOnActivity;

import permission.PermissionHelper;

import java.util.concurrent.Callable;

/**
 * The pages a permission request shows, chosen by a numeric code; each answers whether it was shown.
 */
public final class PageFactory implements Callable<Boolean> {
    public final PermissionHelper helper;
    public final Object payload;
    public final int type;

    public PageFactory(PermissionHelper helper, Object payload, int type) {
        this.helper = helper;
        this.payload = payload;
        this.type = type;
    }

    /**
     * Same as the constructor; lets callers build one without new.
     */
    public static PageFactory create(PermissionHelper helper, Object payload, int type) {
        return new PageFactory(helper, payload, type);
    }

    @Override
    public Boolean call() {
        switch (type) {
            case 3:
                // TurnOnPushNotificationsPage: the turn-on prompt, whose positive button opens the
                // app's notification settings.
                helper.activity.startActivity(new Intent(helper.activity, TurnOnActivity.class));
                return true;
            // Any type but 3 throws IllegalArgumentException from call, so callers must pass a
            // known code.
            default:
                throw new IllegalArgumentException("Unknown page " + type);
        }
    }
}
