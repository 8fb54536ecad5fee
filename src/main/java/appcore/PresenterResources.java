/*
 * Bundles everything a trip presenter is constructed with, so it travels as one argument. The
 * screen context, host, component, icons, strings, driver profile and location tracker come from
 * the caller. A money formatter and a format provider are created anew for each bundle. All fields
 * are final, so the set is fixed at construction.
 */
package appcore;

import app.messages2.DriverProfile2;
import app.rx.AppComponent;

import format.MoneyFormatter;

import formatting.FormatProvider;

import hosting.PresenterHost;

import icons.IconProvider;

import localization.DriverStrings;

import tracking.LocationTracker;

import ui.ScreenContext;

/**
 * What a trip presenter (app.driver.offer.BaseTripPresenter) is made with: the screen context it
 * runs in, its host, the component it takes its dependencies from, the icons, words and formats it
 * shows, the driver's profile (its unit system) and the driver's recent locations.
 */
public final class PresenterResources {
    public final ScreenContext context;
    public final PresenterHost host;
    public final AppComponent component;
    public final IconProvider iconProvider;
    public final DriverStrings strings;
    /**
     * Created per bundle rather than passed in, so each presenter's resources own their formatter.
     */
    public final MoneyFormatter formatter = new MoneyFormatter();
    public final FormatProvider formatProvider = new FormatProvider();
    public final DriverProfile2 preferences;
    public final LocationTracker locationTracker;

    public PresenterResources(ScreenContext context, PresenterHost host, AppComponent component, IconProvider iconProvider,
                              DriverStrings strings, DriverProfile2 preferences, LocationTracker locationTracker) {
        this.context = context;
        this.host = host;
        this.component = component;
        this.iconProvider = iconProvider;
        this.strings = strings;
        this.preferences = preferences;
        this.locationTracker = locationTracker;
    }
}
