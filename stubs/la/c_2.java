// Stand-in for libphonenumber's PhoneNumberUtil under its shrunk name c_2 (the code calls its
// shrunk members m, parse, and c, format); it hands on to the real PhoneNumberUtil.
package la;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public final class c_2 {
    public final PhoneNumberUtil util = PhoneNumberUtil.getInstance();

    /** Parses a number written with its country's dial code ("+12025550123"). */
    public Phonenumber.PhoneNumber m(String number) throws NumberParseException {
        return util.parse(number, null);
    }

    /**
     * Formats the number; the format is numbered as the shrunk code numbers the enum's constants
     * (its ordinal + 1: 1 E164, 2 INTERNATIONAL, 3 NATIONAL, 4 RFC3966).
     */
    public String c(Phonenumber.PhoneNumber number, int format) {
        return util.format(number, PhoneNumberUtil.PhoneNumberFormat.values()[format - 1]);
    }
}
