/*
 * pick hands the provider a CountryLookup built from the current code and the user's country, plus
 * a navigation consumer, and returns what provider.run gives. The kind argument is not passed on;
 * it matters only to the caller, which decides which phone gets the code.
 */
package picker;

import app.handlers.BaseController;

import codes.PhoneKind;

import controllers.ControllerProvider;
import controllers.NavigationConsumer;

import handlers.CountryLookup;

import io.reactivex.rxjava3.core.i_2;

/**
 * Picks a phone's country code on the user page: it runs the region picker (CountryLookup 1,
 * RegionPickerActivity from the bottom) as the page's child, starting at the code chosen so far
 * or, with none, at the user's country; the result is the code picked (a phone.CountryCodeEntry),
 * which the caller puts on the phone the kind names.
 */
public final class PhoneCodePicker {
    public final ControllerProvider provider;
    public final String country;

    public PhoneCodePicker(ControllerProvider provider, String country) {
        this.provider = provider;
        this.country = country;
    }

    public final i_2 pick(PhoneKind kind, BaseController parent, String code) {
        return provider.run(parent, new CountryLookup(provider, code, country, 1), new NavigationConsumer(provider, 0));
    }
}
