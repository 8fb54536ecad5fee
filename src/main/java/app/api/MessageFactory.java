/*
 * Creates an empty message for a numeric type fixed at construction, using the same numbering as
 * MessageConsumer. Each create call returns a new instance.
 */
package app.api;

import protocol.Message;
import protocol.MessageCreator;

public final class MessageFactory implements MessageCreator
{
    /**
     * Selects the class in create; values outside 0 to 28 are not rejected.
     */
    public final int type;

    public MessageFactory(int type)
    {
        this.type = type;
    }
    
    /**
     * New messages start with all fields unset, so required fields must be filled by readField or
     * assignment before write.
     */
    @Override
    public Message create()
    {
        switch (type)
        {
        case 0: return new ApiAddPaymentAccountInfo();
        case 1: return new AddPaymentAccountInfoRequest();
        case 2: return new AddPaymentAccountInfoResponse();
        case 3: return new AddPaymentAccountRequest();
        case 4: return new AddPaymentAccountResponse();
        case 5: return new ApplePayAccount();
        case 6: return new ApplePayPaymentOrder();
        case 7: return new ApiApplePayTokenData();
        case 8: return new ApiApplePayTopUpRequest();
        case 9: return new ApiCancelAddPaymentAccountRequest();
        case 10: return new ApiCardAccount();
        case 11: return new ApiCardPaymentOrder();
        case 12: return new CardTopUpRequest();
        case 13: return new CurrencyPaymentGatewaysEntry();
        case 14: return new DeletePaymentAccountMessage();
        case 15: return new ApiDeletePaymentAccountResponse();
        case 16: return new DisposeObjectMessage();
        case 17: return new EstimateTripOperatorRequest();
        case 18: return new ApiEstimateTripOperatorResponse();
        case 19: return new ApiFee();
        case 20: return new FeeValue();
        case 21: return new GeoAddress();
        case 22: return new GeoLocation();
        case 23: return new GeoPoint();
        case 24: return new ApiGeoRoute();
        case 25: return new ApiGeoRouteLeg();
        case 26: return new ApiGeoSpan();
        case 27: return new ApiGeoSquare();
        case 28: return new GeoWaypoint();
        }
        
        // Reached for every type outside 0 to 28, so an unexpected number yields a GoPayAccount
        // instead of an error.
        return new GoPayAccount();
    }
}
