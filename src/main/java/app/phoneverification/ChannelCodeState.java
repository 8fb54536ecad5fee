/*
 * Sends a code request on a channel chosen by kind. Kind 0 uses the contact of its
 * ProfileItemHolderCreator: the address is the contact value, and the contact method picks SMS or
 * e-mail. Kind 1 always sends by SMS to the AccountMergeFlow's formatted phone number.
 */
package app.phoneverification;

import app.handlers.ProfileItemHolderCreator;
import app.session4.AbstractSessionController;
import io.reactivex.rxjava3.core.i_2;
import messages.CodeChannel;

public final class ChannelCodeState extends BaseCodeRequestHandler {
    public int kind;
    public final AccountMergeFlow presenter4;

    public ChannelCodeState(ProfileItemHolderCreator profileItemHolderCreator) {
        // Kind 0 keeps the same object in presenter4, and sendCode casts it back to
        // ProfileItemHolderCreator.
        this(profileItemHolderCreator, 0);
    }

    @Override // app.phoneverification.CustomErrorType
    public final i_2 sendCode(String str) {
        // SMS is the default. Kind 1 uses it unchanged.
        CodeChannel channel = CodeChannel.SERVER_SMS;
        switch (this.kind) {
            case 0:
                ProfileItemHolderCreator profileItemHolderCreator = (ProfileItemHolderCreator) this.presenter4;
                AbstractSessionController api = profileItemHolderCreator.api();
                ContactInfo contactInfo = profileItemHolderCreator.contact;
                String address = contactInfo.value;
                // the channel follows the contact method: phone goes by SMS, e-mail by e-mail
                int ordinal = contactInfo.method.ordinal();
                // Method ordinal 0 keeps SMS and ordinal 1 selects e-mail. Any other ordinal
                // passes a null channel to sendMessage.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        channel = null;
                    } else {
                        channel = CodeChannel.EMAIL;
                    }
                }
                return api.sendMessage(address, channel, str);

            default:
                AccountMergeFlow presenter = this.presenter4;
                // getPhoneNumber returns a number only for a phone contact.
                return presenter.api().sendMessage(presenter.getPhoneNumber().formatted(), channel, str);
        }
    }

    public ChannelCodeState(AccountMergeFlow presenter, int kind) {
        super(presenter);
        this.kind = kind;
        this.presenter4 = presenter;
    }
}
