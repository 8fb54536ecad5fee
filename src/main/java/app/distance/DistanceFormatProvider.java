/*
 * Supplies two localization objects and keeps both cached on the instance: a distance localizator
 * for a unit system, and a strings table. Stop labels are assigned by outside code and handed back
 * unchanged. getDistanceLocalizator builds a new localizator only when the unit system differs
 * from the last one used. getDistanceFormat looks up strings for the current locale, then for the
 * fallback locale, and finally uses built-in FallbackStrings.
 */
package app.distance;

import app.common.CommonCreditCardErrorType;

import app.common.StringsLookup;

import app.diagnostics.ErrorDetails;

import app.handlers.LazyInitializer;

import app.locale.FallbackStrings;

import app.locale.LocalizedStrings;

import app.localization.LocalizationProvider;

import app.messages2.DriverProfile2;

import util.StringUtils;

import app.units.DistanceLocalizator;

import app.units.LocaleSource;

import app.lists.ListUtils;

import app.stops.StopLabelProvider;

import messages.UnitSystem;

public final class DistanceFormatProvider extends LocalizationProvider {

    /**
     * Holds the result of getDistanceFormat. It is created against this provider in the
     * constructor.
     */
    public final CommonCreditCardErrorType formatCache;
    public DriverProfile2 settings;
    /** The labels of a trip's places, as the screen host reads them from the app's texts. */
    public StopLabelProvider labels;

    public DistanceFormatProvider() {
        this.formatCache = new CommonCreditCardErrorType(this, 0);
    }

    @Override
    public final DistanceLocalizator getDistanceLocalizator(UnitSystem distanceUnits) {
        // When no unit system is passed, settings must already be set, because its unit system is
        // read instead.
        if (distanceUnits == null) {
            distanceUnits = this.settings.unitSystem;
        }

        // A null here is only logged. The null is then stored as the current system, so each such
        // call clears and rebuilds the localizator.
        if (distanceUnits == null) {
            log.error("Getting distance localizator with null measurement system", new ErrorDetails(2));
        }

        // A changed unit system invalidates the cached localizator.
        if (this.currentUnitSystem == null || !this.currentUnitSystem.equals(distanceUnits)) {
            this.localizator = null;
            this.currentUnitSystem = distanceUnits;
        }

        // The result is stored back, so later calls with an equal unit system reuse it.
        return this.localizator = (DistanceLocalizator) ListUtils.getOrCreate(this.localizator,
                new LazyInitializer(this, 18, distanceUnits));
    }

    public final LocalizedStrings getDistanceFormat() {
        LocaleSource tripCache = this.localeSource;
        CommonCreditCardErrorType cache = this.formatCache;
        // The key is set below to the same constant it is compared with here, so once the value is
        // built it is reused on every later call.
        if (cache.value == null || !StringUtils.areEqual("", (String) cache.key)) {
            cache.key = "";
            LocalizedStrings result = StringsLookup.find(tripCache.current());
            // If the fallback locale also has no strings, or there is no fallback, FallbackStrings
            // is used, so the result is never null.
            if (result == null && (!tripCache.hasFallback() || (result = StringsLookup.find(tripCache.fallback)) == null)) {
                result = new FallbackStrings(9);
            }
            cache.value = result;
        }
        return (LocalizedStrings) cache.value;
    }

    public final StopLabelProvider stopLabels() {
        return labels;
    }
}
