/*
 * Builds the code page's widgets from the verification_code layout. If its presenter is a
 * PhoneCodeEntryPresenter, it links that page to a VerificationPresenter: the screen's bindings
 * feed page.onAction, and the page's events feed screen.onAction. Before attaching the
 * SessionPresenter to this activity, it replays the code field and the retry or no-code state,
 * then tells the page it is shown. Back presses go to the page as a BACK action when there is one,
 * and onDestroy undoes the listener, the current step and the attachment.
 */
package com.lanviren.taxi.android.presentation.auth;

import android.os.Bundle;

import action.BaseAction;
import actions.ScreenAction;
import actions.ScreenActionType;
import actions.Subscription;
import app.phoneverification.CodeSendState;
import app.phoneverification.PhoneCodeEntryPresenter;
import app.phoneverification.RetryCountdownState;
import app.session2.SessionPresenter;
import app.session2.VerificationPresenter;
import app.ui.event.CodeEntryEvent;
import app.ui.event.CodeInput;
import iq.com.amin.karbala.driver.R;
import widgets.ButtonView;
import widgets.CodeInputView;
import widgets.IconButtonView;
import widgets.MessageDialogView;
import widgets.TextView2;
import xg.BaseActivity;

/**
 * The sign-in's code page: the phone page's child (PhoneCodeEntryPresenter), opened with its id.
 * It holds the page's widgets; the code page is drawn by a VerificationPresenter, whose screen
 * model (SessionPresenter) is bound to them: the page's events go to the presenter (onAction), and
 * what the widgets send (back, the code typed, the no-code button, the bottom sheet's answers) goes
 * to the page.
 */
public final class VerificationCodeActivity extends BaseActivity {
    public IconButtonView backButton;
    public TextView2 titleView;
    public TextView2 messageView;
    public CodeInputView codeInput;
    public TextView2 attemptsView;
    public ButtonView noCodeButton;
    public MessageDialogView bottomSheet;
    /** What draws the page in these widgets. */
    public VerificationPresenter screen;
    public Subscription presenterEvents;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verification_code);
        // The widgets are made before the presenter check, so they exist even when no page is
        // attached.
        backButton = new IconButtonView(this, R.id.verification_code_back);
        titleView = new TextView2(this, R.id.verification_code_title);
        messageView = new TextView2(this, R.id.verification_code_message);
        codeInput = new CodeInputView(this, R.id.verification_code_input, R.id.verification_code_error);
        attemptsView = new TextView2(this, R.id.verification_code_attempts);
        noCodeButton = new ButtonView(this, R.id.verification_code_no_code);
        bottomSheet = new MessageDialogView(this);
        PhoneCodeEntryPresenter page = (PhoneCodeEntryPresenter) presenter;
        // Without a page, screen and presenterEvents stay null; onDestroy checks both.
        if (page == null) {
            return;
        }
        screen = new VerificationPresenter(page.host);
        // The bindings subscription goes into disposables; only presenterEvents is cancelled by
        // hand below.
        disposables.d(screen.createBindings().subscribe(action -> page.onAction((app.core.Action) action)));
        // From here on, the page's events reach the screen through this listener.
        presenterEvents = page.addListener(event -> screen.onAction((BaseAction) event));
        // The page sent its code field and its wait for a new code (or the offer of one) as it was
        // made, before it had a view: they are shown from what it holds.
        screen.onAction(new BaseAction(CodeEntryEvent.SET_CODE, new CodeInput(page.enteredCode, page.codeLength)));
        // A retry countdown is checked first. If the state is neither a countdown nor a
        // CodeSendState, only the code field is replayed.
        if (page.currentState instanceof RetryCountdownState) {
            screen.onAction(new BaseAction(CodeEntryEvent.SHOW_RETRY_AT, ((RetryCountdownState) page.currentState).delayMillis));
        } else if (page.currentState instanceof CodeSendState) {
            screen.onAction(new BaseAction(CodeEntryEvent.SHOW_NO_CODE, null));
        }
        ((SessionPresenter) screen.view).attach(this);
        // onShown comes last, after the replayed state and the attachment to the widgets.
        page.onShown();
    }

    @Override
    public void onBackPressed() {
        // With a page, back is only reported as BACK and super is not called, so leaving is up to
        // the page; without one, the default back handling runs.
        if (presenter instanceof PhoneCodeEntryPresenter) {
            ((PhoneCodeEntryPresenter) presenter).onAction(new ScreenAction(ScreenActionType.BACK, null));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (presenterEvents != null) {
            presenterEvents.cancel();
        }
        // The current step is stopped and the widgets detached only when onCreate got as far as
        // making screen.
        if (screen != null) {
            screen.currentStep.stop();
            ((SessionPresenter) screen.view).detach();
        }
        super.onDestroy();
    }
}
