/*
 * Presenter for the registration success screen, created for a RegistrationStep whose host it
 * finishes or advances. The constructor takes the account status and contact info from the session
 * and gets the contact-us helper from the channel's settings. It also records the screen opening
 * and sets two view properties from the status. handleEvent maps the SuccessEvent ordinals to four
 * actions: closing the flow, resetting the location settings, contacting support, or finishing and
 * advancing the parent step.
 */
package app.driver.registration;

import app.analytics.Analytics;
import app.components.ComponentEvent;
import app.components.ComponentHost;
import app.components.ScreenComponent;
import app.core.PresenterContext;
import app.di2.LazyPresenterHolder;
import app.dispatch3.BiFunctionFactory;
import app.handler.OrderChannelController;
import app.handlers.BasePresenter;
import app.handlers.SupportScreenPresenter;
import app.session4.Transition;
import app.support.ContactUsHandler;
import app.support.ContactUsHelper;
import app.support.ContactUsRequest;
import app.ui.screens.ScreenController;
import app.uievents.EventWrapper;
import app.uievents.SuccessEvent;
import checks.Preconditions;

import events.NotificationEventType;

import io.reactivex.rxjava3.disposables.Disposable;

import messages.AccountStatus;
import messages.ContactInfo;

public final class RegistrationSuccessPresenter extends BasePresenter {

    /**
     * Read once at construction, so later changes to the channel's status do not change how events
     * are handled.
     */
    public final AccountStatus activationStatus;
    public final ContactInfo contactInfo;
    public ContactUsHelper contactUsHelper;
    public final RegistrationStep parent;

    public RegistrationSuccessPresenter(RegistrationStep parent, PresenterContext context) {
        super(context);
        this.parent = parent;
        OrderChannelController channel = (OrderChannelController) this.session();
        this.activationStatus = channel.accountStatus;
        this.contactInfo = channel.contact;
        ContactUsHelper helper = ((LazyPresenterHolder) channel.settingsAux.preferences).getPresenter();
        Preconditions.checkNotNull(helper);
        this.contactUsHelper = helper;
        this.transition = Transition.LEFT_TO_RIGHT;
        Analytics.trackEvent("DriverRegistration_Success_ScreenOpened");
        this.factory = new BiFunctionFactory(28);
        // SET_ACTIVE is true only for ACTIVE. The contact button shows only when hasContact
        // accepts the contact info and the account is NOT_ACTIVATED.
        this.setProperty(NotificationEventType.SET_ACTIVE, this.activationStatus == AccountStatus.ACTIVE);
        this.setProperty(NotificationEventType.SHOW_CONTACT_BUTTON, SupportScreenPresenter.hasContact(this.contactInfo) && this.activationStatus == AccountStatus.NOT_ACTIVATED);
    }

    @Override
    public final void handleEvent(ComponentEvent event) {
        EventWrapper wrapper = (EventWrapper) event;
        switch (((SuccessEvent) wrapper.payload).ordinal()) {
            case 0:
                // Ordinal 0 finishes the whole registration host only for a NOT_ACTIVATED account.
                // With any other status it breaks out to the shared finish-and-advance path below,
                // just like ordinal 2.
                if (this.activationStatus == AccountStatus.NOT_ACTIVATED) {
                    Analytics.trackEvent("DriverRegistration_Success_CloseClick");
                    this.transition = Transition.DEFAULT_SYSTEM;
                    ((RegistrationFlowController) this.parent.host).finish();
                    return;
                }
                break;
            case 1:
                Analytics.trackEvent("DriverRegistration_Success_LogoutClick");
                this.transition = Transition.LEFT_TO_RIGHT;
                this.setProperty(NotificationEventType.SHOW_PROGRESS, Boolean.TRUE);
                ((RegistrationFlowController) this.parent.host).locationSettings.reset();
                return;
            case 2:
                break;
            case 3:
                Analytics.trackEvent("DriverRegistration_ContactUsClick");
                Disposable[] subscriptions = new Disposable[1];
                ContactUsHelper helper = this.contactUsHelper;
                subscriptions[0] = helper.contactUs(this, new ContactUsRequest(helper, this.contactInfo, 1), new ContactUsHandler(helper, 18)).subscribe();
                // The contact request subscription joins the presenter's disposables, and the
                // screen stays open.
                this.disposables.addAll(subscriptions);
                return;
            default:
                return;
        }

        // Reached from ordinal 2, or from ordinal 0 when the status is not NOT_ACTIVATED. This
        // screen closes with a right-to-left transition and the parent step advances.
        this.transition = Transition.RIGHT_TO_LEFT;
        this.finish();
        this.parent.advance();
    }

    @Override
    public final ScreenComponent createComponent(ComponentHost host) {
        return new ScreenController(host, 11);
    }
}
