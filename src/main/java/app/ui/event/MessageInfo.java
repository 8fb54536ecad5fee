/*
 * Immutable description of a sent verification code: the contact channel used, the expected code
 * length, the target phone and the request id.
 */
package app.ui.event;

public final class MessageInfo {

    /** @noinspection unused*/
    public MessageInfo(
            int contactMethod,
            int codeLength,
            phone.PhoneNumber phone,
            String requestId) {

        // The constructor's contactMethod argument is stored here as contactChannel.
        this.contactChannel = contactMethod;
        this.codeLength = codeLength;
        this.phone = phone;
        this.requestId = requestId;
    }

    @Override
    public final String toString() {
        // Renders the channel by name through ContactChannels.nameOf and leaves requestId out of
        // the text.
        return "MessageInfo{" +
                "contactChannel=" + contact.ContactChannels.nameOf(contactChannel) +
                ", codeLength=" + codeLength +
                ", phone='" + phone + '\'' +
                '}';
    }

    public final int contactChannel;
    public final int codeLength;
    public final phone.PhoneNumber phone;
    public final String requestId;
}
