/*
 * Writes session identifiers into the UserProperties held by a kind 0 ScreenSession, as a consumer
 * of that session's streams. Kind 0, fed by connection events, stores a hashed and encoded form of
 * the driver id under USER_PHONE_KEY. Other kinds, fed by reconnect events, store the controller's
 * partyAddress as text under USER_SESSION_ID_KEY. Both ignore the emitted value and read the
 * current state from the controller.
 */
package app.session3;

import app.handler.OrderChannelController;

import app.messages2.DriverProfile;

import app.session4.AbstractSessionController;

import io.reactivex.rxjava3.functions.Consumer;

import j6.Encoder;

import md.MessageWriter;

import messages.BaseMessage;
import messages.EntityId;

import of.UserProperties;

import te.Hasher;

import util.StringUtils;

public final class SessionPrefsConsumer implements Consumer {
    public final int kind;
    public final AbstractSessionController owner;
    public final ScreenSession screenSession;

    public SessionPrefsConsumer(ScreenSession screenSession, AbstractSessionController abstractSessionHandler, int i) {
        this.kind = i;
        this.screenSession = screenSession;
        this.owner = abstractSessionHandler;
    }

    @Override
    public final void accept(Object obj) throws Throwable {
        switch (this.kind) {
            case 0:
                DriverProfile baseMessage = (DriverProfile) ((OrderChannelController) this.owner).driverInfo;
                // Nothing is stored while there is no driver profile or its id has no text.
                if (baseMessage != null && StringUtils.hasText(baseMessage.id)) {
                    // Only a truncated hash of the id is stored
                    String saltedId = "secret:" + baseMessage.id;
                    // The bytes come from Hasher.CHARSET. The encoded digest must have at least 16
                    // characters, or substring throws StringIndexOutOfBoundsException.
                    String substring = Encoder.encode(new Hasher(new MessageWriter(2)).digest(saltedId.getBytes(Hasher.CHARSET))).substring(0, 16);
                    UserProperties userProperties = (UserProperties) this.screenSession.target;
                    // target is null after the ScreenSession detaches, so events arriving then are
                    // dropped.
                    if (userProperties != null) {
                        userProperties.put("USER_PHONE_KEY", substring);
                        return;
                    }
                    return;
                }
                return;
            default:
                EntityId entityId = this.owner.partyAddress;
                if (entityId != null) {
                    String sessionId = entityId.toString();
                    UserProperties userProperties2 = (UserProperties) this.screenSession.target;
                    if (userProperties2 != null) {
                        userProperties2.put("USER_SESSION_ID_KEY", sessionId);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
