/*
 * Answers number lookups from the device's telephony service. verify reads the SIM's line number
 * and passes it through the caller's readNumber function. This class's own readNumber just casts
 * the answer back to a String, so the two fit together when this verifier supplies both.
 */
package verifier;

import android.content.Context;
import android.telephony.TelephonyManager;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * The phone verifier of the app: the device's own number is the line number its telephony gives
 * (none without the permission to read it or with no number on the SIM); the request is the
 * country asked for.
 */
public final class DevicePhoneVerifier implements PhoneVerifier {
    public final Context context;

    public DevicePhoneVerifier(Context context) {
        this.context = context;
    }

    @Override
    public io.reactivex.rxjava3.core.i_2 verify(Object owner, Supplier request, Function readNumber) {
        try {
            request.get();
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getSystemService may give null, so a missing manager is handled the same way as a
            // missing number.
            String line = telephony != null ? telephony.getLine1Number() : null;
            if (line == null || line.isEmpty()) {
                return Maybe.j();
            }
            return Maybe.m(readNumber.apply(line));
        } catch (SecurityException e) {
            return Maybe.j();
        } catch (Throwable e) {
            // Any other failure, including one from request.get() or readNumber, is passed on
            // through Maybe.k rather than thrown to the caller.
            return Maybe.k(() -> e);
        }
    }

    @Override
    public Object createRequest(String countryCode) {
        return countryCode;
    }

    @Override
    public String readNumber(Object answer) {
        return (String) answer;
    }
}
