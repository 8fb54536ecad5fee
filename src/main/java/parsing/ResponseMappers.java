/*
 * Maps an Rx result to the value it carries; only kind 10 is handled, taking the result field of a
 * payment account delete response.
 */
package parsing;

import app.api.ApiDeletePaymentAccountResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * The app's merged response mappings, by kind: 10 takes a job fetch's answer (the card list's: a
 * card's delete, 1131) as its result.
 */
public final class ResponseMappers implements Function {
    public final int kind;

    public ResponseMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object response) {
        // Any other kind throws, naming the kind, instead of mapping.
        if (kind != 10) {
            throw new IllegalStateException("kind " + kind);
        }
        return ((ApiDeletePaymentAccountResponse) response).result;
    }
}
