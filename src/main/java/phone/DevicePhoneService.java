/*
 * Backs both phone interfaces with PhoneNumberUtil, using CountryInfo as the country type
 * throughout. country turns a region code into a CountryInfo with its dialling code. createPhone
 * and parsePhone build the PhoneNumber results, and the PhoneNumberService methods reach them
 * through getDefaultCountry and parsePhone. A parse failure becomes null rather than an exception.
 */
package phone;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

import of.CountryInfo;

/**
 * The phone number service of the app: the default country is the one of the device's network
 * (else its SIM, else its locale); a number is written in its international form (E.164).
 */
public final class DevicePhoneService implements PhoneService, phonecode.PhoneNumberService {
    public final Context context;
    public final PhoneNumberUtil util = PhoneNumberUtil.getInstance();

    public DevicePhoneService(Context context) {
        this.context = context;
    }

    @Override
    public PhoneCountry getDefaultCountry() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String region = telephony != null ? telephony.getNetworkCountryIso() : null;
        // A missing network country falls back to the SIM's, then to the locale's.
        if (region == null || region.isEmpty()) {
            region = telephony != null ? telephony.getSimCountryIso() : null;
        }
        if (region == null || region.isEmpty()) {
            region = Locale.getDefault().getCountry();
        }
        // TelephonyManager gives lower-case ISO codes such as "us". Upper-casing with the root
        // locale makes "US" whatever the device's language.
        return country(region.toUpperCase(Locale.ROOT));
    }

    /** The country of a region code, with its dialling code (such as "+1"). */
    public CountryInfo country(String region) {
        // For "GB" this gives a CountryInfo with "+44".
        return new CountryInfo(region, "+" + util.getCountryCodeForRegion(region));
    }

    @Override
    public PhoneNumber createPhone(PhoneCountry country, String nationalNumber) {
        if (country == null || nationalNumber == null) {
            return null;
        }
        try {
            // The input is read as national to the country's region: "US" with "2015550123"
            // formats to "+12015550123". An input starting with + is taken as international
            // instead.
            Phonenumber.PhoneNumber number = util.parse(nationalNumber, ((CountryInfo) country).code);
            // The national number kept is the input exactly as typed, not a normalised form.
            return new PhoneNumber(util.format(number, PhoneNumberUtil.PhoneNumberFormat.E164), country, nationalNumber);
        } catch (NumberParseException e) {
            return null;
        }
    }

    @Override
    public PhoneNumber parsePhone(String internationalNumber) {
        if (internationalNumber == null) {
            return null;
        }
        try {
            // With no default region, the input must start with +; otherwise parse throws and the
            // method returns null.
            Phonenumber.PhoneNumber number = util.parse(internationalNumber, null);
            String region = util.getRegionCodeForNumber(number);
            // A number that parses but belongs to no single region gives null here.
            if (region == null) {
                return null;
            }
            // Unlike createPhone, the national number here is taken from the parsed number, not
            // from the input.
            return new PhoneNumber(util.format(number, PhoneNumberUtil.PhoneNumberFormat.E164), country(region),
                    util.getNationalSignificantNumber(number));
        } catch (NumberParseException e) {
            return null;
        }
    }

    /** The country of the device (as getDefaultCountry), by its region code. */
    @Override
    public phonecode.CountryCode getSession() {
        return new CountryCodeEntry(((CountryInfo) getDefaultCountry()).code);
    }

    /** A national number in the country of the code (an entry or a country); null when it does not parse. */
    @Override
    public PhoneNumber parse(phonecode.CountryCode code, String number) {
        // An entry is resolved to a CountryInfo through country first; any other CountryCode type
        // fails the cast.
        return code == null ? null : createPhone(code instanceof CountryInfo ? (CountryInfo) code : country(((CountryCodeEntry) code).code), number);
    }

    /** The region of an international number; null when it has none. */
    @Override
    public Object findRegion(String number) {
        PhoneNumber parsed = parsePhone(number);
        return parsed == null ? null : ((CountryInfo) parsed.country).code;
    }
}
