/*
 * Maps a response by a case index fixed at construction; every index, case 21 included, takes the
 * default branch and returns the response it was given unchanged.
 */
package app.mappers;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function chosen by its case; case 21 answers a submitted card with the server's response.
 */
public final class ResponseMapper implements Function<Object, Object> {

    private final int caseIndex;

    public ResponseMapper(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public Object apply(Object response) {
        switch (caseIndex) {
            default:
                return response;
        }
    }
}
