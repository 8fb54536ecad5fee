/*
 * Integer codes for the three channels, with static helpers that map a code to a zero-based index
 * or to a display name.
 */
package contact;

/**
 * The channels a code goes out by, as the code page numbers them (MessageInfo.contactChannel): 1
 * an SMS, 2 a call, 3 the profile's contact (phone or e-mail).
 */
public final class ContactChannels {
    public static final int SMS = 1;
    public static final int CALL = 2;
    public static final int CONTACT = 3;

    private ContactChannels() {
    }

    /** The channel's place in SMS, CALL, CONTACT (0, 1, 2); -1 for none of them. */
    public static int indexOf(int channel) {
        // Relies on the codes running consecutively from 1: 2 maps to 1, while 0 or 4 give -1.
        return channel >= SMS && channel <= CONTACT ? channel - 1 : -1;
    }

    public static String nameOf(int channel) {
        switch (channel) {
            case SMS:
                return "SMS";
            case CALL:
                return "CALL";
            case CONTACT:
                return "CONTACT";
            default:
                // An unknown code returns the four-letter text "null", not a null reference.
                return "null";
        }
    }
}
