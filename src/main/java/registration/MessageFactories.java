/*
 * Each method stores a new factory object in the given map under the id, wrapping the slot. The
 * factory decides which message class a slot means only when create is called. Because Map.put
 * replaces any earlier entry, registering the same id twice keeps the last factory. The nested
 * EventFactory and EnumFactory turn a slot into a fresh message instance on every create call.
 */
package registration;

import java.util.Map;
import protocol.Message;
import protocol.MessageFactory;

/**
 * Puts a message factory under a message id in a registry's table. Each family numbers its
 * factories its own way: registerCreator and putModelFactory with messages.MessageFactory's
 * numbers, registerSupplier and putRequestFactory with app.api.MessageFactory2's, putResponseFactory
 * with messages.MessageFactory2's, registerFactory and putEventFactory with EventFactory's, and
 * putEnumFactory with EnumFactory's. The put names are the app's table's
 * (app.store.BaseStatementRunner), the register names MessageRegistry's.
 */
public final class MessageFactories {
    private MessageFactories() {}

    /**
     * Example: registerCreator(3, table, 50) puts a messages.MessageFactory built with slot 3
     * under the key 50.
     */
    public static void registerCreator(int slot, Map factories, int id) {
        // The id is autoboxed to an Integer key, so a lookup must use an Integer; a Long of the
        // same value would not find the entry.
        factories.put(id, new messages.MessageFactory(slot));
    }

    public static void registerSupplier(int slot, Map factories, int id) {
        factories.put(id, new app.api.MessageFactory2(slot));
    }

    public static void registerFactory(int slot, Map factories, int id) {
        factories.put(id, new EventFactory(slot));
    }

    /**
     * Gives the same result as registerCreator, so the two names share one factory type.
     */
    public static void putModelFactory(int slot, Map factories, int id) {
        registerCreator(slot, factories, id);
    }

    /**
     * Gives the same result as registerSupplier.
     */
    public static void putRequestFactory(int slot, Map factories, int id) {
        registerSupplier(slot, factories, id);
    }

    /**
     * Has no register counterpart and puts a messages.MessageFactory2 directly.
     */
    public static void putResponseFactory(int slot, Map factories, int id) {
        factories.put(id, new messages.MessageFactory2(slot));
    }

    /**
     * Gives the same result as registerFactory.
     */
    public static void putEventFactory(int slot, Map factories, int id) {
        registerFactory(slot, factories, id);
    }

    /**
     * Puts an EnumFactory; a slot without a case is not rejected here and fails only when the
     * factory's create runs.
     */
    public static void putEnumFactory(int slot, Map factories, int id) {
        factories.put(id, new EnumFactory(slot));
    }

    /**
     * Makes the payment data messages (the numbers MessageRegistry passes) and the session's and
     * places' events (the numbers the app's table passes), each the message whose id the table puts
     * it under (the number beside it).
     */
    public static final class EventFactory implements MessageFactory {
        public final int slot;

        /**
         * Any int is accepted here; whether the slot is valid is checked only in create.
         */
        public EventFactory(int slot) {
            this.slot = slot;
        }

        @Override
        public Message create() {
            // Every call returns a new instance; for example, slot 8 creates a messages.Payment.
            // Slot 5 and any slot outside 0 to 29 throw an IllegalStateException that names the
            // slot.
            switch (slot) {
                case 0: return new messages.NearbyPlacesRequest(); // 679
                case 1: return new messages.GeocodeRequest(); // 682
                case 2: return new messages.GeocodeResponse(); // 683
                case 3: return new messages.NearbyPlace(); // 680
                case 4: return new messages.NearbyPlacesResponse(); // 681
                case 6: return new messages.OwnerInfo(); // 41
                case 7: return new model.PartyLocationMessage(); // 31
                case 8: return new messages.Payment(); // 161
                case 9: return new messages.PaymentAccountRequestData();
                case 10: return new messages.PaymentAccountResponseData();
                case 11: return new messages.PaymentOrderRequestData();
                case 12: return new messages.ExtendableResponseBase();
                case 13: return new messages.PhoneVerificationTypesRequest(); // 1003
                case 14: return new messages.PhoneVerificationTypesResponse(); // 1004
                case 15: return new messages.PhoneVerificationRequest(); // 6
                case 16: return new messages.ExternalAccountRequestData();
                case 17: return new messages.ExternalAccountResponseData();
                case 18: return new messages.ExternalPaymentRequestData();
                case 19: return new messages.ExternalPaymentResponseData();
                case 20: return new messages.PointRequest(); // 672
                case 21: return new messages.PointResponse(); // 673
                case 22: return new messages.Pong(); // 7
                case 23: return new messages.ProfileAndCompany(); // 155
                case 24: return new messages.ProfileDocument(); // 145
                case 25: return new messages.ProfileProperties(); // 162
                case 26: return new messages.ProfileRestriction(); // 916
                case 27: return new messages.ProfilesAndCompanies(); // 130
                case 28: return new messages.RemoteDisconnect(); // 129
                case 29: return new messages.ResetNotification(); // 134
                default: throw new IllegalStateException("slot " + slot);
            }
        }
    }

    /**
     * The messages the app's table puts with putEnumFactory, one case per number it passes, each the
     * message whose id the table puts it under (the number beside it).
     */
    public static final class EnumFactory implements MessageFactory {
        public final int slot;

        /**
         * Any int is accepted here; whether the slot is valid is checked only in create.
         */
        public EnumFactory(int slot) {
            this.slot = slot;
        }

        @Override
        public Message create() {
            // Slots 0 and 8 have no case, so they throw IllegalStateException just like any slot
            // outside 1 to 29; every other slot gives a new instance on each call.
            switch (slot) {
                case 1: return new model.ServerTextMessage(); // 128
                case 2: return new messages.SessionReadyMessage(); // 135
                case 3: return new messages.SessionResponse(); // 786
                case 4: return new app.messages2.DriverSettings(); // 1147
                case 5: return new messages.DeviceInfo(); // 764
                case 6: return new messages.ProfileSummary(); // 166
                case 7: return new messages.Time(); // 50
                case 9: return new messages.TimeZoneRequest(); // 667
                case 10: return new messages.TimeZoneResponse(); // 668
                case 11: return new messages.TimestampRequest(); // 51
                case 12: return new messages.RegistrationStep(); // 52
                case 13: return new messages.ProfileSettings(); // 165
                case 14: return new messages.UpdateAccountMessage(); // 173
                case 15: return new messages.UpdateAccountRequest(); // 171
                case 16: return new messages.UpdateAccountResponse(); // 172
                case 17: return new messages.UpdateProfileMessage(); // 144
                case 18: return new messages.UpdateProfileRequest(); // 138
                case 19: return new messages.UpdateProfileResponse(); // 139
                case 20: return new messages.UpdateProfileNotification(); // 142
                case 21: return new messages.BaseMessage(); // 163
                case 22: return new messages.TariffType(); // 0
                case 23: return new messages.UserSettingsUpdate(); // 975
                case 24: return new messages.UserSettings(); // 976
                case 25: return new messages.UserSettingsResponse(); // 964
                case 26: return new messages.UserSettingsRequest(); // 962
                case 27: return new messages.ProfileRestrictionList(); // 783
                case 28: return new messages2.ZoneListRequest(); // 404
                case 29: return new messages2.PaymentRequest(); // 606
                default: throw new IllegalStateException("slot " + slot);
            }
        }
    }
}
