/*
 * An RxJava Consumer on the processor's sign-in that either logs a failure or stores the emitted
 * value in authResult, picked by kind.
 */
package processor;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The app's merged consumers of the phone processor's sign-in, chosen by kind: 6 a failed sign-in
 * is logged; 7 the signed-in result is kept.
 */
public final class ProcessorConsumer implements Consumer {
    public final PhoneProcessor processor;
    public final int kind;

    public ProcessorConsumer(PhoneProcessor processor, int kind) {
        this.processor = processor;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 6:
                // Kind 6 casts the value to Throwable, so it fits only where an error is
                // delivered.
                PhoneProcessor.logger.error("Error on authentication", (Throwable) value);
                return;
            // Every kind except 6 takes this branch.
            default:
                processor.authResult = value;
        }
    }
}
