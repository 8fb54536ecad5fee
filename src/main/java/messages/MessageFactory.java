/*
 * Supplier of empty messages. Each instance holds one type number fixed at construction, and every
 * call to create returns a fresh message of the class that number selects. Types 0 to 28 map to
 * specific classes, for example 20 to LogoutInvocation and 21 to LogoutRequest. Both are built
 * with their no-argument constructors, so their fields start null.
 */
package messages;

import protocol.Message;
import protocol.MessageSupplier;

public final class MessageFactory implements MessageSupplier{
    /**
     * Chooses the class built in create and never changes after construction.
     */
    public final int type;

    public MessageFactory(int i){
        this.type = i;
    }

    @Override
    public final Message create() {
        // Builds a new object on each call, so no two callers share an instance.
        switch(this.type) {
            case 0:
                return new Polygon();
            case 1:
                return new Region();
            case 2:
                return new Route();
            case 3:
                return new RouteLeg();
            case 4:
                return new Span();
            case 5:
                return new SquareMessage();
            case 6:
                return new Waypoint();
            case 7:
                return new Address();
            case 8:
                return new ResponseBase();
            case 9:
                return new Coordinates();
            case 10:
                return new DefaultCardResponse();
            case 11:
                return new GoPayAccountRequestData();
            case 12:
                return new GoPayAccountResponseData();
            case 13:
                return new GoPayPaymentRequestData();
            case 14:
                return new GoPayPaymentResponseData();
            case 15:
                return new IdentifiedMessageEntry();
            case 16:
                return new InitializeRequest();
            case 17:
                return new Ticket();
            case 18:
                return new LocalizedString();
            case 19:
                return new LoginRequest();
            case 20:
                return new LogoutInvocation();
            case 21:
                return new LogoutRequest();
            case 22:
                return new Profile();
            case 23:
                return new MeteredLocationsMessage();
            case 24:
                return new Money();
            case 25:
                return new MtnAccountRequestData();
            case 26:
                return new MtnAccountResponseData();
            case 27:
                return new MtnPaymentRequestData();
            case 28:
                return new MtnPaymentResponseData();
            // Any number outside 0 to 28, negative included, yields a GenericMessage instead of
            // failing.
            default:
                return new GenericMessage();
        }
    }
}
