package app.phoneverification;

import app.listener.CodeListener;
import app.rx.RxUtils;
import app.sms.SmsStatus;

public final class SmsCodeListener extends CodeListener {
    public final CustomErrorType codeState;

    public SmsCodeListener(CustomErrorType state) {
        super(3);
        this.codeState = state;
    }

    @Override // app.listener.CodeListener
    public final void onCode(String newCode) {
        CustomErrorType state = this.codeState;
        // Callbacks after the sender has stopped are ignored, so nothing is sent once the screen
        // is destroyed.
        if (!state.stopped) {
            // Any earlier request is cancelled so that only the newest received code is processed.
            RxUtils.dispose(state.subscription);
            CustomErrorType customErrorType = this.codeState;
            state.subscription = customErrorType.requestCode(newCode).subscribe(new SendCodeHandler(customErrorType, 0), new SendCodeHandler(customErrorType, 1));
        }
    }

    @Override // app.listener.CodeListener
    public final void onFailure(SmsStatus status, Throwable t) {
        CustomErrorType state = this.codeState;
        if (!state.stopped) {
            state.onListenerFailed(status);
        }
    }
}
