/*
 * Adapts a message to a Consumer that renders it into a StringSink, so toString can hand it to
 * BaseLogger.buildMessage. The index chosen at construction picks the concrete class the delegate
 * is cast to before appendFields runs with PrintOptions.DEFAULT. Its numbering matches
 * MessageFactory's type numbers, e.g. 17 for EstimateTripOperatorRequest.
 */
package app.api;

import protocol.Message;
import options.DefaultPrintOptions;
import printing.PrintOptions;
import text.StringSink;
import java.util.function.Consumer;

public final class MessageConsumer implements Consumer
{
    /**
     * Must select the delegate's own class in the accept table, or the cast there throws
     * ClassCastException.
     */
    public final int index;
    public final Message delegate;

    /**
     * Stores both values unchecked; a wrong pairing surfaces only when accept runs.
     */
    public MessageConsumer(Message msg, int idx)
    {
        index = idx;
        delegate = msg;
    }

    /**
     * The argument must be a StringSink; anything else fails the cast.
     */
    @Override
    public void accept(Object o)
    {
        DefaultPrintOptions opt = PrintOptions.DEFAULT;
        StringSink sb = (StringSink) o;
        switch(index)
        {
        case 0: ((ApiAddPaymentAccountInfo) delegate).appendFields(sb, opt); break;
        case 1: ((AddPaymentAccountInfoRequest) delegate).appendFields(sb, opt); break;
        case 2: ((AddPaymentAccountInfoResponse) delegate).appendFields(sb, opt); break;
        case 3: ((AddPaymentAccountRequest) delegate).appendFields(sb, opt); break;
        case 4: ((AddPaymentAccountResponse) delegate).appendFields(sb, opt); break;
        case 5: ((ApplePayAccount) delegate).appendFields(sb, opt); break;
        case 6: ((ApplePayPaymentOrder) delegate).appendFields(sb, opt); break;
        case 7: ((ApiApplePayTokenData) delegate).appendFields(sb, opt); break;
        case 8: ((ApiApplePayTopUpRequest) delegate).appendFields(sb, opt); break;
        case 9: ((ApiCancelAddPaymentAccountRequest) delegate).appendFields(sb, opt); break;
        case 10: ((ApiCardAccount) delegate).appendFields(sb, opt); break;
        case 11: ((ApiCardPaymentOrder) delegate).appendFields(sb, opt); break;
        case 12: ((CardTopUpRequest) delegate).appendFields(sb, opt); break;
        case 13: ((CurrencyPaymentGatewaysEntry) delegate).appendFields(sb, opt); break;
        case 14: ((DeletePaymentAccountMessage) delegate).appendFields(sb, opt); break;
        case 15: ((ApiDeletePaymentAccountResponse) delegate).appendFields(sb, opt); break;
        case 16: ((DisposeObjectMessage) delegate).appendFields(sb, opt); break;
        case 17: ((EstimateTripOperatorRequest) delegate).appendFields(sb, opt); break;
        case 18: ((ApiEstimateTripOperatorResponse) delegate).appendFields(sb, opt); break;
        case 19: ((ApiFee) delegate).appendFields(sb, opt); break;
        case 20: ((FeeValue) delegate).appendFields(sb, opt); break;
        case 21: ((GeoAddress) delegate).appendFields(sb, opt); break;
        case 22: ((GeoLocation) delegate).appendFields(sb, opt); break;
        case 23: ((GeoPoint) delegate).appendFields(sb, opt); break;
        case 24: ((ApiGeoRoute) delegate).appendFields(sb, opt); break;
        case 25: ((ApiGeoRouteLeg) delegate).appendFields(sb, opt); break;
        case 26: ((ApiGeoSpan) delegate).appendFields(sb, opt); break;
        case 27: ((ApiGeoSquare) delegate).appendFields(sb, opt); break;
        case 28: ((GeoWaypoint) delegate).appendFields(sb, opt); break;
        // Any index outside 0 to 28, negatives included, lands here and treats the delegate as
        // GoPayAccount.
        default: ((GoPayAccount) delegate).appendFields(sb, opt); break;
        }
    }
}
