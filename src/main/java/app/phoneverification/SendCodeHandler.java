/*
 * Handles the result of a code request started by SmsCodeListener. Kind 0 gets the response and
 * any other kind gets the error. A response with result ordinal 5 reports the code as sent, and
 * ordinal 6 starts the sender again. Any other result leaves handled false. An error is sorted by
 * ErrorClassifier: class 2 logs a warning, 3 is silent, and any other class logs an error.
 */
package app.phoneverification;

import app.errors.ErrorClassifier;
import io.reactivex.rxjava3.functions.Consumer;
import messages.AuthenticationPasswordResponse;

public final class SendCodeHandler implements Consumer {
    public final int kind;
    public final CodeRequestHandler codeState;

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AuthenticationPasswordResponse cpr = (AuthenticationPasswordResponse) obj;
                // Reset first, so handled reflects only this response.
                this.codeState.handled = false;
                switch (cpr.result.ordinal()) {
                    case 5:
                        this.codeState.handled = true;
                        this.codeState.onCodeSent();
                        return;
                    case 6:
                        this.codeState.handled = true;
                        this.codeState.start();
                        return;
                    default:
                        return;
                }
            default:
                Throwable z = (Throwable) obj;
                switch (ErrorClassifier.classify(z)) {
                    case 2:
                        this.codeState.logger.warn("No connection on sendCodeRequestMRx.");
                        return;
                    case 3:
                        return;
                    default:
                        this.codeState.logger.error("Error on sendCodeRequestMRx.", z);
                        return;
                }
        }
    }

    public SendCodeHandler(CodeRequestHandler customErrorType, int i) {
        this.kind = i;
        this.codeState = customErrorType;
    }
}
