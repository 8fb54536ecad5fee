/*
 * Abstract base holding shared state for localized formatting; subclasses supply
 * getDistanceLocalizator for a given unit system.
 */
package app.localization;

import app.log.BaseLogger;
import app.units.DistanceLocalizator;
import app.units.LocaleSource;
import messages.UnitSystem;

/**
 * Gives the app's localized formats: the distance format of a unit system (kept until the units
 * change) and the language source the texts are looked up by.
 */
public abstract class LocalizationProvider {
    /**
     * Built from getClass(), so the logger is named after the concrete subclass rather than this
     * base.
     */
    public final BaseLogger log = BaseLogger.forClass(getClass());
    public final LocaleSource localeSource = new LocaleSource();
    /**
     * Both start null, and nothing in this class assigns them.
     */
    public UnitSystem currentUnitSystem;
    public DistanceLocalizator localizator;

    public abstract DistanceLocalizator getDistanceLocalizator(UnitSystem distanceUnits);
}
