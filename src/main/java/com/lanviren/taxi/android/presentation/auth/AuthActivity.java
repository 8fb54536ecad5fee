/*
 * Binds the phone sign-in presenter to the auth layout. onCreate builds a MultiScreenPresenter
 * from the presenter's host and wires its controls to widgets in show. It then sends the screen's
 * events to the presenter and the presenter's events back to the screen, and calls onBind last.
 * The eleven widget fields are kotlin Lazy values, each built by an AuthViewFactory with its own
 * index, so a widget is looked up only when show first reads it. presenterEvents is the one link
 * cancelled here on destroy; the screen's event subscription goes into disposables.
 */
package com.lanviren.taxi.android.presentation.auth;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import app.auth.ui.AuthViewFactory;
import app.listener.BaseListener;
import app.phoneverification.PhoneVerificationPresenter;
import app.presentation.screen.Control;
import app.presentation.screen.ControlPageActivity;
import app.presentation.screen.MultiScreenPresenter;
import app.presentation.screen.PhoneAuthUi;
import app.presentation.screen.PhoneAuthView;

import bindings.ButtonView;

import components.PhoneLayoutView;
import components.ProgressView;

import actions.Subscription;

import iq.com.amin.karbala.driver.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import q3.ActivityExtensionsKt;

import widgets.SwitchView;
import widgets.TextView2;

/**
 * The phone sign-in screen's activity: the phone presenter's screen (MultiScreenPresenter type 0)
 * shown in the auth layout's widgets; links it is asked to open go to the browser.
 */
public final class AuthActivity extends ControlPageActivity implements PhoneAuthUi {
    public final Lazy termsCheckbox = lazy(0);
    public final Lazy termsText = lazy(1);
    public final Lazy photo = lazy(2);
    public final Lazy companyInfoButton = lazy(3);
    public final Lazy phoneNumberInput = lazy(4);
    /** The phone number block, made once when first asked for. */
    public final Lazy phoneLayout = lazy(5);
    public final Lazy phoneNumberLabel = lazy(6);
    public final Lazy progress = lazy(7);
    public final Lazy regionButton = lazy(8);
    public final Lazy requestCodeButton = lazy(9);
    public final Lazy termsButton = lazy(10);
    /** The screen the phone presenter's events are shown in. */
    public MultiScreenPresenter screen;
    public Subscription presenterEvents;
    /**
     * Indexes 0 to 10 follow the fields above in order, and the factory gets this activity and the
     * index.
     */
    public final Lazy lazy(int kind) {
        return LazyKt.lazy(new AuthViewFactory(this, kind));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before show reads any lazy widget.
        ActivityExtensionsKt.setToolbarLayout(this, R.layout.auth);
        PhoneVerificationPresenter phone = (PhoneVerificationPresenter) presenter;
        // With no presenter the page keeps its layout, but screen and presenterEvents stay null,
        // which onDestroy allows for.
        if (phone == null) {
            return;
        }
        screen = new MultiScreenPresenter(phone.host, 0);
        screen.ui = this;
        PhoneAuthView view = (PhoneAuthView) screen.getView();
        show(view);
        // Screen events reach the presenter only through this subscription, which is held in
        // disposables.
        disposables.d(screen.createEventStream().subscribe(action -> phone.onAction((app.core.Action) action)));
        // The listener is added before sendEvent, so the country sent next reaches the screen
        // through it.
        presenterEvents = phone.addListener(event -> screen.handleAction((action.Action) event));
        // The presenter sent its country before the page listened: the page takes it now.
        phone.sendEvent(app.ui.event.PhoneEvent.SET_PHONE_CODE, phone.phoneHelper.country);
        // onBind comes last, once the widgets, both links and the replayed country are in place.
        screen.onBind();
    }

    /** Shows the screen's controls in the layout's widgets and takes the user's input into them. */
    void show(PhoneAuthView view) {
        SwitchView checkbox = (SwitchView) termsCheckbox.getValue();
        view.termsCheckbox.show(checkbox);
        checkbox.view.setOnCheckedChangeListener((button, checked) -> view.termsCheckbox.change(checked));
        view.termsText.show((TextView2) termsText.getValue());
        click(view.termsLink, (ButtonView) termsButton.getValue());
        click(view.requestCodeButton, (ButtonView) requestCodeButton.getValue());
        click(view.companyInfoButton, (ButtonView) companyInfoButton.getValue());
        view.loadingIndicator.show((ProgressView) progress.getValue());
        ButtonView region = (ButtonView) regionButton.getValue();
        view.dialCode.show(region);
        // Only the region widget is clickable, and its click goes to the country control, not to
        // the dial-code control shown on it.
        region.targetView.setOnClickListener(v -> view.countryButton.click());
        // The country button's state is the region button's; its value (the flag) has no widget.
        view.countryButton.show(new BaseListener() {
            public void setMessage(String message) {
            }

            public void setValue(Object value) {
            }

            // Enabling or disabling the country control does the same to the region widget;
            // message, value and visibility are dropped.
            public void setEnabled(boolean value) {
                region.setEnabled(value);
            }

            public void setVisible(boolean value) {
            }
        });
        PhoneLayoutView phoneBlock = (PhoneLayoutView) phoneLayout.getValue();
        // The number control's value is its label; what is typed comes in as its changes, and its
        // error shows on the input.
        view.phoneNumber.show(new BaseListener() {
            public void setMessage(String message) {
                phoneBlock.numberInput.setMessage(message);
            }

            public void setValue(Object value) {
                phoneBlock.numberLabel.setValue(value);
            }

            public void setEnabled(boolean value) {
                phoneBlock.numberInput.setEnabled(value);
            }

            public void setVisible(boolean value) {
                phoneBlock.numberInput.setVisible(value);
            }
        });
        phoneBlock.numberInput.view.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Every edit sends the whole current text, not just the changed part, so the control
            // always holds the full number.
            public void afterTextChanged(Editable s) {
                view.phoneNumber.change(s.toString());
            }
        });
        // Hands the view's navigation control to the inherited navigationButton field.
        navigationButton = view.navigationButton;
    }

    /**
     * The control is shown in the button, and clicks are taken from its targetView, not from the
     * ButtonView itself.
     */
    static void click(Control control, ButtonView button) {
        control.show(button);
        button.targetView.setOnClickListener(v -> control.click());
    }

    @Override
    protected void onDestroy() {
        // This is null when onCreate returned early without a presenter; once cancelled, the
        // presenter's events no longer reach this screen.
        if (presenterEvents != null) {
            presenterEvents.cancel();
        }
        super.onDestroy();
    }
}
