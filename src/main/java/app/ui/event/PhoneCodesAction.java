package app.ui.event;

public final class PhoneCodesAction extends action.BaseAction {

    /**
     * The payload type is decided by the event.
     */
    public PhoneCodesAction(PhoneCodesEvent event, Object object) {
        super(event, object);
    }
}
