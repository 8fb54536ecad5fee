/*
 * Creates a new, empty message object of the kind selected by the number given at construction,
 * for use through the MessageFactory interface. Numbers 0 through 28 each select a class, mixing
 * types from this package and from the messages package. Any other number, including a negative
 * one, falls through to AddAppFeedbackRequest.
 */
package app.api;

import messages.AccountInfo;
import messages.Ack;
import messages.AddAppFeedbackRequest;
import messages.ApplePayAccountRequestData;
import messages.ApplePayAccountResponseData;
import messages.ApplePayPaymentRequestData;
import messages.ApplePayPaymentResponseData;
import messages.PaymentExtensionData;
import messages.AuthFailedResponse;
import messages.AuthInitiateRequest;
import messages.AuthInitiateResponse;
import messages.AuthPasswordCompleteRequest;
import messages.AuthResetPasswordRequest;
import messages.AuthenticationPasswordResponse;
import messages.AutocompleteHint;
import messages.AutocompleteRequest;
import messages.AutocompleteResponse;
import messages.BlockAccountsRequest;
import messages.BlockAccountsResponse;
import messages.CardAccountRequestData;
import messages.CardAccountResponseData;
import messages.CardPaymentRequestData;
import messages.CardPaymentResponseData;
import messages.ChangeAccountIdentityRequest;
import messages.ChangeAccountPassword;
import messages.ChangeAccountPasswordCompleteRequest;
import messages.ChatUnSubscribeRequest;
import messages.Conflict;
import protocol.Message;
import protocol.MessageFactory;

public final class MessageFactory2 implements MessageFactory {

  /**
   * Fixed at construction, so a factory instance creates the same class on every call.
   */
  public final int type;

  /**
   * Any int is accepted here, and even an out-of-range value does not fail later in create.
   */
  public MessageFactory2(int type) {
    this.type = type;
  }

  /**
   * Returns a fresh object on each call; no instance is kept or shared between calls.
   */
  @Override public final Message create() {
    switch (type) {
      // Each case returns directly, so there is no fall-through between cases.
      case 0:
        return new ApiWalletTopUpRequest();
      case 1:
        return new ApiWalletTopUpResponse();
      case 2:
        return new AccountInfo();
      case 3:
        return new Ack();
      case 4:
        return new ApplePayAccountRequestData();
      case 5:
        return new ApplePayAccountResponseData();
      case 6:
        return new ApplePayPaymentRequestData();
      case 7:
        return new ApplePayPaymentResponseData();
      case 8:
        return new PaymentExtensionData();
      case 9:
        return new AuthFailedResponse();
      case 10:
        return new AuthInitiateRequest();
      case 11:
        return new AuthInitiateResponse();
      case 12:
        return new AuthPasswordCompleteRequest();
      case 13:
        return new AuthResetPasswordRequest();
      case 14:
        return new AuthenticationPasswordResponse();
      case 15:
        return new AutocompleteHint();
      case 16:
        return new AutocompleteRequest();
      case 17:
        return new AutocompleteResponse();
      case 18:
        return new BlockAccountsRequest();
      case 19:
        return new BlockAccountsResponse();
      case 20:
        return new CardAccountRequestData();
      case 21:
        return new CardAccountResponseData();
      case 22:
        return new CardPaymentRequestData();
      case 23:
        return new CardPaymentResponseData();
      case 24:
        return new ChangeAccountIdentityRequest();
      case 25:
        return new ChangeAccountPassword();
      case 26:
        return new ChangeAccountPasswordCompleteRequest();
      case 27:
        return new ChatUnSubscribeRequest();
      case 28:
        return new Conflict();
    }
    // Reached for any value outside 0 to 28. For example, a factory built with 29 or -1 returns an
    // AddAppFeedbackRequest rather than failing.
    return new AddAppFeedbackRequest();
  }

}
