/*
 * Groups the phone sign-in screen's controls, all made once with the view: navigation, the country
 * button with its dial code, the national and international number, the terms checkbox with its
 * text and link, the request-code and company-info buttons, and the loading indicator.
 */
package app.presentation.screen;

import app.screen.ScreenView;
import ui.ScreenContext;

/**
 * The phone sign-in screen's controls (screenType 0).
 */
public final class PhoneAuthView implements ScreenView {
    public final Control navigationButton = new Control();
    public final Control countryButton = new Control();
    public final Control dialCode = new Control();
    public final Control phoneNumber = new Control();
    public final Control internationalNumber = new Control();
    public final Control termsCheckbox = new Control();
    public final Control termsText = new Control();
    public final Control termsLink = new Control();
    public final Control requestCodeButton = new Control();
    public final Control companyInfoButton = new Control();
    public final Control loadingIndicator = new Control();
    /**
     * Dialogs shown over the form and their answers go through this view's own queue.
     */
    public final DialogQueue dialogs = new DialogQueue();
    public final ScreenContext context;

    public PhoneAuthView(ScreenContext context) {
        this.context = context;
    }
}
