/*
 * Bundles a PhoneProcessor and a PhoneService in final fields set once by the constructor. The
 * service is also exposed through a getter; the processor only through its public field.
 */
package processing;

import phone.PhoneService;
import processor.PhoneProcessor;

/**
 * The processors a screen host hands its presenters: the phone sign-in and the phone number
 * service.
 */
public final class Processors {
    public final PhoneProcessor phoneProcessor;
    public final PhoneService phoneService;

    public Processors(PhoneProcessor phoneProcessor, PhoneService phoneService) {
        this.phoneProcessor = phoneProcessor;
        this.phoneService = phoneService;
    }

    public final PhoneService getPhoneService() {
        return phoneService;
    }
}
