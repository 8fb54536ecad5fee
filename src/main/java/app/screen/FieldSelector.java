/*
 * Serves as a property getter, mapping selectorId to one view field of a screen object. Ids 0 to
 * 21 read fields of DriverOnTheWayActivity directly. Ids 22 and up read fields of
 * DriverPaymentActivity and return getValue() of each. andThen and compose branch on the id, but
 * every branch calls the Function default, so only apply behaves differently per id.
 * TaximeterScreenModel creates these with ids 0 to 21 to bind its properties.
 */
package app.screen;

import com.lanviren.taxi.newdriver.view.DriverPaymentActivity;

import java.util.function.Function;

// Reads one view field of a screen, chosen by selectorId
public final class FieldSelector implements Function {
    /**
     * Meaningful ids run from 0 to 28. Any other value, negative included, falls to apply's
     * default branch.
     */
    public final int selectorId;

    /**
     * The id is not range-checked here; an out-of-range id silently selects the default field.
     */
    public FieldSelector(int selectorId) {
        this.selectorId = selectorId;
    }

    @Override
    public final Function andThen(Function function) {
        // Every case, default included, returns Function's default andThen, so composing gives the
        // same result for every selector: apply on this object, then function on the result.
        switch (this.selectorId) {
            case 0:
                // The separate cases change nothing; a new id needs no entry here to compose
                // correctly.
                return Function.super.andThen(function);
            case 1:
                return Function.super.andThen(function);
            case 2:
                return Function.super.andThen(function);
            case 3:
                return Function.super.andThen(function);
            case 4:
                return Function.super.andThen(function);
            case 5:
                return Function.super.andThen(function);
            case 6:
                return Function.super.andThen(function);
            case 7:
                return Function.super.andThen(function);
            case 8:
                return Function.super.andThen(function);
            case 9:
                return Function.super.andThen(function);
            case 10:
                return Function.super.andThen(function);
            case 11:
                return Function.super.andThen(function);
            case 12:
                return Function.super.andThen(function);
            case 13:
                return Function.super.andThen(function);
            case 14:
                return Function.super.andThen(function);
            case 15:
                return Function.super.andThen(function);
            case 16:
                return Function.super.andThen(function);
            case 17:
                return Function.super.andThen(function);
            case 18:
                return Function.super.andThen(function);
            case 19:
                return Function.super.andThen(function);
            case 20:
                return Function.super.andThen(function);
            case 21:
                return Function.super.andThen(function);
            case 22:
                return Function.super.andThen(function);
            case 23:
                return Function.super.andThen(function);
            case 24:
                return Function.super.andThen(function);
            case 25:
                return Function.super.andThen(function);
            case 26:
                return Function.super.andThen(function);
            case 27:
                return Function.super.andThen(function);
            case 28:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Function compose(Function function) {
        // As with andThen, every branch uses Function's default compose: function runs first and
        // its result is passed to this selector's apply.
        switch (this.selectorId) {
            case 0:
                // A selector added to apply needs no matching case here.
                return Function.super.compose(function);
            case 1:
                return Function.super.compose(function);
            case 2:
                return Function.super.compose(function);
            case 3:
                return Function.super.compose(function);
            case 4:
                return Function.super.compose(function);
            case 5:
                return Function.super.compose(function);
            case 6:
                return Function.super.compose(function);
            case 7:
                return Function.super.compose(function);
            case 8:
                return Function.super.compose(function);
            case 9:
                return Function.super.compose(function);
            case 10:
                return Function.super.compose(function);
            case 11:
                return Function.super.compose(function);
            case 12:
                return Function.super.compose(function);
            case 13:
                return Function.super.compose(function);
            case 14:
                return Function.super.compose(function);
            case 15:
                return Function.super.compose(function);
            case 16:
                return Function.super.compose(function);
            case 17:
                return Function.super.compose(function);
            case 18:
                return Function.super.compose(function);
            case 19:
                return Function.super.compose(function);
            case 20:
                return Function.super.compose(function);
            case 21:
                return Function.super.compose(function);
            case 22:
                return Function.super.compose(function);
            case 23:
                return Function.super.compose(function);
            case 24:
                return Function.super.compose(function);
            case 25:
                return Function.super.compose(function);
            case 26:
                return Function.super.compose(function);
            case 27:
                return Function.super.compose(function);
            case 28:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Each branch casts obj twice, first to ScreenContract or PaymentScreen, then to the
        // concrete activity. Any other object fails with ClassCastException rather than returning
        // null.
        switch (this.selectorId) {
            case 0:
                // Ids 0 to 21 return the field itself. Reading it before the activity has set it
                // returns whatever the field holds at that moment, possibly null.
                return ((com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity) ((ScreenContract) obj)).nextCallButton;
            case 1:
                return ((com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity) ((ScreenContract) obj)).nextMessageButton;
            case 2:
                return ((com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity) ((ScreenContract) obj)).nextMessageDot;
            case 3:
                return ((com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity) ((ScreenContract) obj)).nextPassengerMessage;
            case 4:
                return ((com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity) ((ScreenContract) obj)).taximeterContainer;
            case 5:
                return ((com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity) ((ScreenContract) obj)).pickupTimeView;
            case 6:
                return ((com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity) ((ScreenContract) obj)).navigateButton;
            case 7:
                return ((com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity) ((ScreenContract) obj)).arrivalPanel;
            case 8:
                // Selector 8 returns a helper object rather than a view. Properties built on it
                // get that helper.
                return ((com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity) ((ScreenContract) obj)).swipeButtonHelper;
            case 9:
                return ((com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity) ((ScreenContract) obj)).swipeButtonPanel;
            case 10:
                return ((com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity) ((ScreenContract) obj)).startButton;
            case 11:
                return ((com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity) ((ScreenContract) obj)).distanceText;
            case 12:
                return ((com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity) ((ScreenContract) obj)).fareInfo;
            case 13:
                return ((com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity) ((ScreenContract) obj)).moneyContainer;
            case 14:
                return ((com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity) ((ScreenContract) obj)).warningText;
            case 15:
                return ((com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity) ((ScreenContract) obj)).cancelButton;
            case 16:
                return ((com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity) ((ScreenContract) obj)).integrationButton;
            case 17:
                return ((com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity) ((ScreenContract) obj)).statusText;
            case 18:
                return ((com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity) ((ScreenContract) obj)).messageContainer;
            case 19:
                return ((com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity) ((ScreenContract) obj)).passengerPhoto;
            case 20:
                return ((com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity) ((ScreenContract) obj)).messageText;
            case 21:
                // Selector 21 is the highest id TaximeterScreenModel uses. Ids 22 and up target
                // the payment screen.
                return ((com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity) ((ScreenContract) obj)).passengerInfoContainer;
            case 22:
                // From 22 on the field is a holder, and getValue() is called on each apply. The
                // caller gets the current held value, not the holder, so repeated applies can
                // return different objects.
                return ((DriverPaymentActivity) ((app.viewmodel.PaymentScreen) obj)).infoIcon.getValue();
            case 23:
                return ((DriverPaymentActivity) ((app.viewmodel.PaymentScreen) obj)).paymentSettleButton.getValue();
            case 24:
                return ((DriverPaymentActivity) ((app.viewmodel.PaymentScreen) obj)).paymentStatusText.getValue();
            case 25:
                return ((DriverPaymentActivity) ((app.viewmodel.PaymentScreen) obj)).paymentStatusWaitBinder.getValue();
            case 26:
                return ((DriverPaymentActivity) ((app.viewmodel.PaymentScreen) obj)).infoText.getValue();
            case 27:
                return ((DriverPaymentActivity) ((app.viewmodel.PaymentScreen) obj)).totalText.getValue();
            case 28:
                return ((DriverPaymentActivity) ((app.viewmodel.PaymentScreen) obj)).setPaidButton.getValue();
            default:
                // Every id outside 0 to 28 reaches this branch and reads cashPaymentButton.
                return ((DriverPaymentActivity) ((app.viewmodel.PaymentScreen) obj)).cashPaymentButton.getValue();
        }
    }
}
