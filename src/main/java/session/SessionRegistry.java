package session;

import app.api.MessageFactory2;
import app.messages2.DriverProfile;
import app.messages2.CancelDetails;
import app.messages2.DriverProfile2;
import app.messages2.PreorderMessage;
import app.messages2.SetOnlineMessage;
import app.messages2.StatusMessage;

import messages.AccountInfo;
import messages.MessageFactory;
import messages.PhoneVerificationTypesResponse;
import messages.ProfileDocument;
import messages.RemoteDisconnect;
import messages.SessionReadyMessage;
import messages.UpdateAccountMessage;

import protocol.AccountStatusMessage;
import protocol.PartyStateMessage;

import registry.ExtensionRegistry;

/**
 * The messages of the session that the client and the server make from their ids: the handshake
 * (initialize 10, login 146, logout 143, auth failed 132; 129 is the login's answer,
 * model.SessionAuthMessage, while a login waits for it, and a RemoteDisconnect otherwise), the account
 * update (173, holding an AccountInfo, 170), the profile update (144, holding the driver), and the session's state that the session controller
 * takes in (driver 235, with its car under the car's own id, driver profile 405 with its location
 * 24, account status 408, profile document 145, party state 610, the profiles the driver may work
 * under 130, session ready 135), the sign-in's (the token sign-in 131, the code request 136 and
 * its answer 137, the code check 141 and the sign-in's answer 140, the phone's verification types
 * request 1005 and its answer 1004), the account's phone or e-mail change (the identity check 180
 * and its answer 181 with the other account's conflicts 179, the change 174 or merge 182 and their
 * answer 183), what the server pushes during the session: a new preorder offer (402), the driver's
 * status (411, which answers the driver's request to go online or offline, 410), an order's
 * cancellation (602) and an order (403, with its taximeter 266, Money 40 and Address2 25 nested),
 * and what the driver sends of an order: its status change (401), the decline of an offer (607)
 * and the confirmation of a fare (406); the driver's app feedback (1211) and its answer (1212,
 * messages.GeoSpan); the driver's recent jobs request (283) and its answer (284, the jobs as orders,
 * 403); the driver's scheduled jobs request (955) and its answer (1279); the account's deletion
 * (167) and its answer (168); the wallet's transactions (265, each a 263 with its id, an EntityId
 * 1); the time zone request (667, with its point, 20) and its answer (668, the zone and its
 * offset); the driver's payment accounts (1110, each an account 1111 or a card 1178 with its errors
 * 1112) and a card's deletion (1113, answered by 1131); the credit transfer's recipient search (416,
 * answered by 417) and its send (414, answered by 415); adding a card: the gateways' add-card info
 * (1114, answered by 1115, each 1116 or a PayGate gateway's 1132), the card (1105, its encrypted
 * fields 1107, answered by 1106) and the added card's answer 252; the payout details' Stripe
 * connect link request (1356) and its answer (1378); a card top-up (1187, with its money 1119) and
 * its answer (1140, the card payment order 1183); the chat with the passenger: a message the driver
 * sends (1301), its answer (1302) and a message the server hands on (1300). The app's full table
 * (app.store.BaseStatementRunner)
 * is not in the build yet.
 */
public final class SessionRegistry extends ExtensionRegistry {

    /** Set when a login goes out (session.ClientListener); the next 129 read is its answer. */
    public volatile boolean loginPending;

    public SessionRegistry() {
        factories.put(10, new MessageFactory(16));
        factories.put(146, new MessageFactory(19));
        factories.put(143, new MessageFactory(21));
        factories.put(132, new MessageFactory2(9));
        factories.put(129, () -> {
            if (loginPending) {
                loginPending = false;
                return new model.SessionAuthMessage();
            }
            return new RemoteDisconnect();
        });
        factories.put(170, AccountInfo::new);
        factories.put(173, UpdateAccountMessage::new);
        factories.put(235, DriverProfile::new);
        factories.put(144, messages.UpdateProfileMessage::new);
        factories.put(app.messages2.CarInfo.ID, app.messages2.CarInfo::new);
        factories.put(405, DriverProfile2::new);
        factories.put(24, messages.Location::new);
        factories.put(408, AccountStatusMessage::new);
        factories.put(145, ProfileDocument::new);
        factories.put(610, PartyStateMessage::new);
        factories.put(135, SessionReadyMessage::new);
        factories.put(130, messages.ProfilesAndCompanies::new);
        factories.put(402, PreorderMessage::new);
        factories.put(411, StatusMessage::new);
        factories.put(SetOnlineMessage.ID, () -> new SetOnlineMessage(null));
        factories.put(602, CancelDetails::new);
        factories.put(app.messages2.OrderDetails.ID, app.messages2.OrderDetails::new);
        factories.put(266, app.messages2.Taximeter::new);
        factories.put(40, messages.Money::new);
        factories.put(25, messages.Address2::new);
        factories.put(20, messages.PointMessage::new);
        factories.put(406, app.messages2.DriverConfirmSummaryMessage::new);
        factories.put(607, app.messages2.RejectOfferMessage::new);
        factories.put(app.messages2.OrderSendRequest.ID, () -> new app.messages2.OrderSendRequest(null, null));
        factories.put(131, new MessageFactory2(10));
        factories.put(136, new MessageFactory2(13));
        factories.put(137, new MessageFactory2(14));
        factories.put(140, new MessageFactory2(11));
        factories.put(141, new MessageFactory2(12));
        factories.put(1004, PhoneVerificationTypesResponse::new);
        factories.put(1005, messages.PhoneVerificationTypesRequest::new);
        factories.put(174, messages.ChangeAccountIdentityRequest::new);
        factories.put(180, messages.IdentityCheckRequest::new);
        factories.put(181, messages.IdentityCheckResponse::new);
        factories.put(182, messages.MergeAccountRequest::new);
        factories.put(183, messages.IdentityChangeResponse::new);
        factories.put(179, messages.Conflict::new);
        factories.put(1211, messages.AddAppFeedbackRequest::new);
        factories.put(1212, messages.GeoSpan::new);
        factories.put(app.messages2.DriverRecentOrdersRequest.ID, app.messages2.DriverRecentOrdersRequest::new);
        factories.put(app.messages2.DriverRecentOrdersResponse.MESSAGE_ID, app.messages2.DriverRecentOrdersResponse::new);
        factories.put(955, app.messages2.ScheduledJobsMessage::new);
        factories.put(app.messages2.ScheduledJobsTabsHolder.ID, app.messages2.ScheduledJobsTabsHolder::new);
        factories.put(167, messages.DeleteProfileRequest::new);
        factories.put(168, messages.DeleteProfileResponse::new);
        factories.put(265, protocol.TransactionsMessage::new);
        factories.put(app.messages2.WalletTransactionInfo.MESSAGE_ID, () -> new app.messages2.WalletTransactionInfo(new messages.Money()));
        factories.put(messages.EntityId.ID, messages.EntityId::new);
        factories.put(667, messages.TimeZoneRequest::new);
        factories.put(668, messages.TimeZoneResponse::new);
        factories.put(1110, app.api.UpdatePaymentAccountsMessage::new);
        factories.put(1111, app.api.ApiPaymentAccount::new);
        factories.put(app.api.ApiCardAccount.ID, app.api.ApiCardAccount::new);
        factories.put(1112, app.api.ApiPaymentError::new);
        factories.put(1113, app.api.DeletePaymentAccountMessage::new);
        factories.put(1131, app.api.ApiDeletePaymentAccountResponse::new);
        factories.put(app.messages2.SendCreditRequest.ID, () -> new app.messages2.SendCreditRequest(null, null, null));
        factories.put(app.messages2.SendCreditResponse.MESSAGE_ID, app.messages2.SendCreditResponse::new);
        factories.put(app.messages2.FindRecipientRequest.ID, app.messages2.FindRecipientRequest::new);
        factories.put(app.messages2.FindRecipientResponse.ID, app.messages2.FindRecipientResponse::new);
        factories.put(1114, app.api.AddPaymentAccountInfoRequest::new);
        factories.put(1115, app.api.AddPaymentAccountInfoResponse::new);
        factories.put(1116, app.api.ApiAddPaymentAccountInfo::new);
        factories.put(1132, app.api.ApiPayGateAddPaymentAccountInfo::new);
        factories.put(1105, app.api.AddPaymentAccountRequest::new);
        factories.put(1106, app.api.AddPaymentAccountResponse::new);
        factories.put(1107, app.api.PaymentAccountDataTuple::new);
        factories.put(252, app.messages2.AddCardResponse::new);
        factories.put(1356, app.api.StripeConnectLinkRequest::new);
        factories.put(1378, app.api.StripeConnectLinkResponse::new);
        factories.put(1187, app.api.CardTopUpRequest::new);
        factories.put(1119, app.api.Money::new);
        factories.put(1140, app.api.UpdateTopUpPaymentOrderMessage::new);
        factories.put(app.api.ApiCardPaymentOrder.ID, app.api.ApiCardPaymentOrder::new);
        factories.put(messages2.ChatMessage.ID, messages2.ChatMessage::new);
        factories.put(messages2.ChatSendRequest.ID, messages2.ChatSendRequest::new);
        factories.put(messages2.ChatSendResponse.ID, messages2.ChatSendResponse::new);
    }
}
