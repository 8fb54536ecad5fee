/*
 * Passes each code the listener receives to its CodeRequestHandler, and ignores codes and failures
 * once the handler is stopped, which onDestroy does. A new code disposes the request still in
 * flight, and SendCodeHandler kinds 0 and 1 handle the result.
 */
package app.phoneverification;

import app.listener.CodeListener;
import rx.RxUtils;
import app.sms.SmsStatus;

public final class SmsCodeListener extends CodeListener {
    public final CodeRequestHandler codeState;

    public SmsCodeListener(CodeRequestHandler state) {
        super(3);
        this.codeState = state;
    }

    @Override // app.listener.CodeListener
    public final void onCode(String newCode) {
        CodeRequestHandler state = this.codeState;
        if (!state.stopped) {
            // Disposing first means only the latest code's result reaches SendCodeHandler.
            RxUtils.dispose(state.disposable);
            CodeRequestHandler customErrorType = this.codeState;
            state.disposable = customErrorType.requestCode(newCode).subscribe(new SendCodeHandler(customErrorType, 0), new SendCodeHandler(customErrorType, 1));
        }
    }

    @Override // app.listener.CodeListener
    public final void onFailure(SmsStatus status, Throwable t) {
        CodeRequestHandler state = this.codeState;
        if (!state.stopped) {
            // The failure status goes to the handler; the throwable is not passed on.
            state.onListenerFailed(status);
        }
    }
}
