/*
 * A single mutable flag, true by default, so every stop is listed until it is changed.
 */
package app.screen;

/**
 * How the on-the-way page lists the order's addresses (app.screen.EventHandler 3): every stop
 * (the page's DropoffLocationAdapter lists them all), or only the stop ahead.
 */
public final class AddressSettings {
    public boolean showAllStops = true;
}
