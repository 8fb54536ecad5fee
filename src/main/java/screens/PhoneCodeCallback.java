package screens;

import io.reactivex.rxjava3.functions.Consumer;

import phonecode.CountryCode;

/**
 * The country code picked for a phone of the user page: 0 the emergency phone's, 1 the driver's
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
    public final void accept(Object code) {
        if (kind == 0) {
            screen.emergencyPhoneCodeSession = (CountryCode) code;
        } else {
            screen.phoneCodeSession = (CountryCode) code;
        }
        screen.publishState();
    }
}
