/*
 * A Consumer for a picked region: it maps the entry's code to a CountryCode, stores it as the
 * emergency phone's code for kind 0 or the main phone's code for any other kind, and then
 * republishes the page state.
 */
package screens;

import io.reactivex.rxjava3.functions.Consumer;

import phone.CountryCodeEntry;

import phonecode.CountryCode;

/**
 * The region picked for a phone of the user page, as its country code: 0 the emergency phone's, 1 the driver's
 * phone's; the form shows it.
 */
public final class PhoneCodeCallback implements Consumer {
    public final ProfileScreen screen;
    public final int kind;

    public PhoneCodeCallback(ProfileScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final void accept(Object picked) {
        // The form shows the picked region as its country, with its dialling code.
        CountryCode code = screen.phoneParser.country(((CountryCodeEntry) picked).code);
        // Any kind other than 0 updates the main phone's code.
        if (kind == 0) {
            screen.emergencyPhoneCodeSession = code;
        } else {
            screen.phoneCodeSession = code;
        }
        // The form learns the new code only through this publish.
        screen.publishState();
    }
}
