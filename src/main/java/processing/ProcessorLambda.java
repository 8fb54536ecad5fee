/*
 * An RxJava Action that, when run, nulls one of the phone processor's sign-in fields, picked by
 * kind.
 */
package processing;

import io.reactivex.rxjava3.functions.Action;
import processor.PhoneProcessor;

/**
 * The app's merged actions on the phone processor, chosen by kind: 13 the sign-in's request is
 * done (it is no longer pending); 14 the processor's own sign-in chain ended.
 */
public final class ProcessorLambda implements Action {
    public final PhoneProcessor processor;
    public final int kind;

    public ProcessorLambda(PhoneProcessor processor, int kind) {
        this.processor = processor;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any kind other than 13 falls to the default, so it clears authDisposable instead of
        // failing.
        switch (kind) {
            case 13:
                processor.authRequest = null;
                return;
            default:
                processor.authDisposable = null;
        }
    }
}
