package app.phoneverification;

/**
 * The code entry screen that follows the phone screen: it knows how its code was requested
 * (types.RequestTypes: 1 an SMS, 2 a missed call).
 */
public abstract class PhoneCodeEntryPresenter extends CodeEntryPresenter {
    public final int requestType;

    public PhoneCodeEntryPresenter(events.ScreenHost host, int requestType) {
        super(host);
        this.requestType = requestType;
    }

    public final int getRequestType() {
        return requestType;
    }
}
