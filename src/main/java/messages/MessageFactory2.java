/*
 * Creates an empty message instance of a class chosen by the integer type fixed at construction.
 * Each call to create returns a new object, so one factory can supply any number of fresh messages
 * of the same class. Types 0 to 28 each select one class, and any other value, negative ones
 * included, falls through to PointMessage.
 */
package messages;

import protocol.Message;
import protocol.MessageFactory;

public final class MessageFactory2 implements MessageFactory {

    /**
     * Fixed once in the constructor; create switches on it on every call.
     */
    public final int type;

    public MessageFactory2(int type) {
        this.type = type;
    }

    @Override
    public final Message create() {
        // Example: a factory made with 15 returns a new DomainSettingsResponse on each call, while
        // one made with 29 or -1 returns a PointMessage.
        switch (type) {
            case 0:
                return new GeoSpan();
            case 1:
                return new ProfileInfo();
            case 2:
                return new ProfileList();
            case 3:
                return new Company();
            case 4:
                return new ToStringFactory();
            case 5:
                return new CreditCardError();
            case 6:
                return new CreditCardInfo();
            case 7:
                return new DeleteCardResponse();
            case 8:
                return new DeleteProfileRequest();
            case 9:
                return new DeleteProfileResponse();
            case 10:
                return new DirectionsRequest();
            case 11:
                return new DirectionsResponse();
            case 12:
                return new DistanceMatrixRequest();
            case 13:
                return new DistanceMatrixResponse();
            case 14:
                return new DomainSettingsRequest();
            case 15:
                return new DomainSettingsResponse();
            case 16:
                return new FeedbackResponse();
            case 17:
                return new GenerateCodeRequest();
            case 18:
                return new TransactionalFee();
            case 19:
                return new FeeList();
            case 20:
                return new PaymentAccountRequest();
            case 21:
                return new GenerateFollowLinkRequest();
            case 22:
                return new GenerateFollowLinkResponse();
            case 23:
                return new Address2();
            case 24:
                return new Area();
            case 25:
                return new Circle();
            case 26:
                return new Distance();
            case 27:
                return new Location();
            case 28:
                return new Place();
            default:
                // The default catches every value outside 0 to 28, so an unexpected type yields a
                // PointMessage rather than an error.
                return new PointMessage();
        }
    }

}
