/*
 * Holds the bindable properties of the instant-offer screen, each tied to one widget by a
 * ViewSelector index. The presenter writes their text, visibility, enabled state, icons and click
 * handlers.
 */
package app.driver.offer;

import driverviews.ViewSelector;

import screens.ScreenViewModel;

import viewprops.ButtonProperty;
import viewprops.IconProperty;
import ui.ScreenContext;
import viewprops.TextProperty;
import viewprops.TimerProperty;
import viewprops.ViewProperty;

public final class DriverInstantOfferViewModel extends ScreenViewModel {

    /**
     * DriverInstantOfferFragment passes itself as the screen context when it builds this view
     * model.
     */
    public DriverInstantOfferViewModel(ScreenContext screenContext) {
        super(screenContext);
    }


    /**
     * Plain text fields come from the inherited textProperty factory. Button, icon, timer and view
     * properties are built directly, with this view model as their owner.
     */
    public final TextProperty pickupName = textProperty(new ViewSelector(6));

    public final TextProperty instantPrice = textProperty(new ViewSelector(10));

    public final TextProperty instantButtonText = textProperty(new ViewSelector(11));

    public final TextProperty passengerName = textProperty(new ViewSelector(12));

    /**
     * Shares its visibility with boostText, and onStart sets its star icon.
     */
    public final IconProperty boostIcon = new IconProperty(this, new ViewSelector(13));

    public final TextProperty boostText = textProperty(new ViewSelector(14));

    public final TextProperty orderInfo = textProperty(new ViewSelector(15));

    public final ButtonProperty etaButton = new ButtonProperty(this, new ViewSelector(16));

    public final TextProperty favoriteLabel = textProperty(new ViewSelector(17));

    public final ButtonProperty acceptButton = new ButtonProperty(this, new ViewSelector(18));

    public final ButtonProperty declineButton = new ButtonProperty(this, new ViewSelector(7));

    public final TextProperty distanceLabel = textProperty(new ViewSelector(8));

    /**
     * The presenter drives this with start(total, progress) and with reset.
     */
    public final TimerProperty offerTimer = new TimerProperty(this, new ViewSelector(9), 1);

    public final ButtonProperty goButton = new ButtonProperty(this, new ViewSelector(19));

    /**
     * Hidden in onStart.
     */
    public final ViewProperty headerBar = new ViewProperty(this, new ViewSelector(20));

    /**
     * Shown by setBusy while an action is in progress.
     */
    public final ViewProperty busyIndicator = new ViewProperty(this, new ViewSelector(21));

}
