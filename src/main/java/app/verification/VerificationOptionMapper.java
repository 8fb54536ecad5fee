/*
 * An RxJava Function that wraps each delivery method in a VerificationOption sharing this mapper's
 * toggle and callback.
 */
package app.verification;

import android.content.res.Resources;

import java.util.Optional;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a code delivery method to its verification option; a method the app does not know (null)
 * gives none.
 */
public final class VerificationOptionMapper implements Function<Object, Optional<VerificationOption>> {

    public final Resources resources;
    private final Object toggle;
    private final Object callback;

    public VerificationOptionMapper(Resources resources, Object toggle, Object callback, int caseIndex) {
        this.resources = resources;
        this.toggle = toggle;
        this.callback = callback;
    }

    @Override
    public Optional<VerificationOption> apply(Object method) {
        // Null gives Optional.empty(), so a stream can drop unknown methods. Any other method,
        // whatever its type, gets a new option on each call.
        return method == null ? Optional.empty() : Optional.of(new VerificationOption(method, toggle, callback));
    }
}
