package com.lanviren.taxi.android.presentation.auth;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import action.BaseAction;
import actions.ScreenAction;
import actions.ScreenActionType;
import actions.Subscription;
import app.phoneverification.PhoneCodeEntryPresenter;
import app.ui.event.CodeEntryEvent;
import app.ui.event.CodeError;
import app.ui.event.CodeInput;
import app.ui.event.MessageInfo;
import dialogs.ErrorMessage;
import iq.com.amin.karbala.driver.R;
import locale.LocalizedStrings;
import t5.ConditionsTexts;
import xg.BaseActivity;

/**
 * The sign-in's code page: the phone page's child (PhoneCodeEntryPresenter), opened with its id.
 * It shows the page's events (progress locks the code field, the code's length, the code's error,
 * the phone the code went to, a failed request; the no-code button waits until a new code may be
 * asked for) and hands the code typed, the no-code button and back to the page.
 */
public final class VerificationCodeActivity extends BaseActivity {
    public TextView titleView;
    public TextView messageView;
    public EditText codeInput;
    public TextView errorView;
    public Button noCodeButton;
    public LocalizedStrings strings;
    public Subscription presenterEvents;
    /** Set while the page itself changes the field, so the change is not sent back as typed. */
    public boolean settingCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verification_code);
        titleView = findViewById(R.id.verification_code_title);
        messageView = findViewById(R.id.verification_code_message);
        codeInput = findViewById(R.id.verification_code_input);
        errorView = findViewById(R.id.verification_code_error);
        noCodeButton = findViewById(R.id.verification_code_no_code);
        PhoneCodeEntryPresenter page = (PhoneCodeEntryPresenter) presenter;
        if (page == null) {
            return;
        }
        strings = page.host.getLocalized();
        titleView.setText(strings.phoneVerificationTitle());
        noCodeButton.setText(strings.requestCodeLabel());
        noCodeButton.setOnClickListener(v -> page.onAction(new ScreenAction(ScreenActionType.RESEND_CODE, null)));
        setCode(new CodeInput(page.enteredCode, page.codeLength));
        presenterEvents = page.addListener(event -> show((BaseAction) event));
        codeInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                if (!settingCode) {
                    page.onAction(new ScreenAction(ScreenActionType.CODE_CHANGED, s.toString()));
                }
            }
        });
        page.onShown();
    }

    /** Shows one of the page's events (CodeEntryEvent and its payload). */
    public void show(BaseAction event) {
        Object payload = event.getData();
        switch ((CodeEntryEvent) event.getType()) {
            case SHOW_PROGRESS: {
                // While the code is checked the field is locked; after, it is cleared for a new code.
                boolean busy = (Boolean) payload;
                codeInput.setEnabled(!busy);
                if (!busy) {
                    setCode(new CodeInput(null, 0));
                }
                return;
            }
            case SET_CODE:
                setCode((CodeInput) payload);
                return;
            case SHOW_CODE_ERROR:
                errorView.setText(payload == CodeError.CODE_IS_EXPIRED ? strings.tooManyAttemptsText() : strings.invalidCodeText());
                return;
            case SHOW_RETRY_AT:
                // A new code may be asked for only once the wait is over (SHOW_NO_CODE).
                noCodeButton.setEnabled(false);
                return;
            case SHOW_NO_CODE:
                noCodeButton.setEnabled(true);
                return;
            case ENABLE_TRY_AGAIN:
                noCodeButton.setEnabled((Boolean) payload);
                return;
            case SHOW_VERIFICATION_ERROR:
                errorView.setText(ConditionsTexts.message((ErrorMessage) payload, strings));
                return;
            case SET_MESSAGE: {
                MessageInfo message = (MessageInfo) payload;
                messageView.setText(message.phone != null ? message.phone.getInternationalNumber() : null);
                errorView.setText(null);
                return;
            }
            default:
        }
    }

    /** The field takes the code's length (as many X as its hint) and the code given, if any. */
    public void setCode(CodeInput input) {
        settingCode = true;
        if (input.codeLength > 0) {
            codeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(input.codeLength)});
            codeInput.setHint(new String(new char[input.codeLength]).replace('\0', 'X'));
        }
        codeInput.setText(input.code);
        settingCode = false;
    }

    @Override
    public void onBackPressed() {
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
        super.onDestroy();
    }
}
