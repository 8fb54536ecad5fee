/*
 * Binds the verification presenter to its code screen, as the deletion page does. bindScreen calls
 * show, which gives the timer text, the code field, the confirm button and the dialogs their
 * widgets. The code field is adapted by hand. An anonymous listener carries the control's message,
 * value, enabled and visible changes to the field. A text watcher parses each edit into an integer
 * for the control. The screen's navigation control becomes the page's.
 */
package com.lanviren.taxi.android.presentation.obvabex;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import app.listener.BaseListener;
import app.obvabex.ObvaBexConfirmationProvider;
import app.presentation.PresenterBase;
import app.presentation.screen.CodeView;
import app.presentation.screen.ControlPageActivity;
import app.presentation.screen.MultiScreenPresenter;

import iq.com.amin.karbala.driver.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import q3.ActivityExtensionsKt;

import widgets.ButtonView;
import widgets.EditTextView;
import widgets.TextView2;

/**
 * The profile deletion confirmation screen (opened by ObvaBexNavigator): its presenter (the
 * verification presenter, app.presentation.PhoneVerificationPresenter) shown by the code screen
 * (MultiScreenPresenter type 8) in the profile_deletion_confirmation layout: the code to type
 * (the code text), the field it is typed in (its number), the confirm button and the screen's dialogs; back is
 * the screen's close.
 */
public final class ObvaBexConfirmationActivity extends ControlPageActivity {
    public final Lazy confirmButton = LazyKt.lazy(new ObvaBexConfirmationProvider(this, 0));
    public final Lazy screenWidget = LazyKt.lazy(new ObvaBexConfirmationProvider(this, 1));
    public final Lazy verificationCodeText = LazyKt.lazy(new ObvaBexConfirmationProvider(this, 2));
    public MultiScreenPresenter screen;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityExtensionsKt.setContentLayout(this, R.layout.profile_deletion_confirmation);
        PresenterBase verification = (PresenterBase) presenter;
        // With no presenter the page stays unbound and screen stays null.
        if (verification == null) {
            return;
        }
        screen = bindScreen(verification, view -> show((CodeView) view));
    }

    /** Shows the screen's controls in the layout's widgets and takes the driver's input into them. */
    void show(CodeView view) {
        view.timerText.show((TextView2) verificationCodeText.getValue());
        // The input is built straight from its id each time show runs, rather than through a lazy
        // field.
        EditTextView code = new EditTextView(this, R.id.profile_deletion_verification_code_input);
        // The code input's value is the field's hint; what is typed comes in as its changes.
        view.codeInput.show(new BaseListener() {
            public void setMessage(String message) {
                code.setMessage(message);
            }

            public void setValue(Object value) {
                code.view.setHint((CharSequence) value);
            }

            public void setEnabled(boolean value) {
                code.setEnabled(value);
            }

            public void setVisible(boolean value) {
                code.setVisible(value);
            }
        });
        // This watcher is the only path from typing to the control; the listener above only
        // carries the control's changes out to the field.
        code.view.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // The code typed is a number (the presenter compares it with its code), null when
                // it is none.
                Integer typed;
                try {
                    // The text is trimmed and parsed: " 1234 " gives 1234 and "0123" gives 123,
                    // losing the zero. An empty field, "12a" or a number outside the int range
                    // throws and gives null.
                    typed = Integer.valueOf(s.toString().trim());
                } catch (NumberFormatException e) {
                    typed = null;
                }
                // Every edit is passed on, so the control sees null after any change that leaves
                // no number.
                view.codeInput.change(typed);
            }
        });
        ButtonView confirm = (ButtonView) confirmButton.getValue();
        view.confirmButton.show(confirm);
        // As on the deletion page, the widget's click is forwarded to the control.
        confirm.view.setOnClickListener(v -> view.confirmButton.click());
        view.dialogs.widget = dialog -> showMessageDialog(dialog, view.dialogs);
        // Here the page's navigation button is the screen's own navigation control, not the
        // confirm button.
        navigationButton = view.navigationButton;
    }
}
