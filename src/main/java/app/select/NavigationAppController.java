/*
 * Lets the driver pick which installed app handles navigation. apps() asks the package manager for
 * activities that open a geo URI, and show fills the page's list with them, marking the one stored
 * in shared preferences. A tap on a row's name calls choose, which stores the package, emits it on
 * resultSubject and finishes the page. chosen reads the same file and key, so other code can look
 * up the choice.
 */
package app.select;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import app.driver.ui.SelectItemHolder;
import app.handlers.BaseController;

import client.Client;

import com.lanviren.taxi.newdriver.view.SelectItemActivity;

import iq.com.amin.karbala.driver.R;

import lists.ListSection;

import widgets.TextView2;

/**
 * The child controller of the settings' navigation app (RouteFunctions 21, shown in
 * SelectItemActivity, RouteFactory 8): the page lists the device's apps that navigate to a place
 * (those that open a geo: address), the kept one marked; a tapped app is kept (the settings
 * preferences, navigation_app) and the page closes with it as its result.
 */
public final class NavigationAppController extends BaseController {
    /**
     * chosen and choose share this preferences file and key. Changing either loses the stored
     * choice.
     */
    public static final String PREFERENCES = "settings";
    public static final String KEY = "navigation_app";

    public NavigationAppController(Client client) {
        super(client);
    }

    /** The kept navigation app's package, or null. */
    public static String chosen(Context context) {
        // Null when nothing has been chosen yet.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY, null);
    }

    /** The device's apps that open a geo: address. */
    public static List<ResolveInfo> apps(Context context) {
        // Any geo URI would serve for the query, since only which activities can handle
        // ACTION_VIEW on it matters, not the place.
        Intent navigate = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0"));
        // MATCH_DEFAULT_ONLY keeps only activities that accept the default category, which are the
        // ones a plain startActivity could launch. The result is copied into a new ArrayList.
        return new ArrayList<>(context.getPackageManager().queryIntentActivities(navigate, PackageManager.MATCH_DEFAULT_ONLY));
    }

    /** Shows the page: its title and the apps, the kept one marked. */
    public final void show(SelectItemActivity page) {
        PackageManager packages = page.getPackageManager();
        // Read once per show. With no choice, kept is null, equals below is false for every app,
        // and no row is marked.
        String kept = chosen(page);
        ((TextView2) page.getPageTitle()).setValue(page.getString(R.string.Settings_Navigation));
        ListSection list = (ListSection) page.getItemsListLazy();
        // The binder is set before setValue, so rows are bound with it from the first draw.
        list.setBinder((holder, item) -> {
            SelectItemHolder row = (SelectItemHolder) holder;
            ResolveInfo app = (ResolveInfo) item;
            row.getNameView().setValue(String.valueOf(app.loadLabel(packages)));
            // Compares package names only, so several activities from one package are all marked
            // together.
            row.getIconEndView().setVisible(app.activityInfo.packageName.equals(kept));
            // The tap is caught on the name view only, not on the whole row.
            row.getNameView().view.setOnClickListener(v -> choose(page, app.activityInfo.packageName));
        });
        list.setValue(apps(page));
    }

    /** Keeps the app and closes the page. */
    public final void choose(SelectItemActivity page, String packageName) {
        SharedPreferences preferences = page.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a call to chosen right afterwards already sees the new package.
        preferences.edit().putString(KEY, packageName).apply();
        // Emitted before finish, so the result is out before the page closes.
        resultSubject.onNext(packageName);
        page.finish();
    }
}
