/*
 * Adds the country code of the phone number to a verification code request event, as Country_Code.
 */
package tracking;

import java.util.function.Consumer;

import events.EventBuilder;

/**
 * The properties of a verification code request event (kind 1 an SMS, 0 a missed call): the
 * country code of the phone number.
 */
public final class CodeRequestParams implements Consumer<EventBuilder> {
    public final String countryCode;
    public final int kind;

    public CodeRequestParams(String countryCode, int kind) {
        this.countryCode = countryCode;
        this.kind = kind;
    }

    @Override
    public void accept(EventBuilder event) {
        // kind is not read here, so SMS requests and missed-call requests set the same property.
        event.putProperty("Country_Code", countryCode);
    }
}
