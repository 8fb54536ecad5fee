/*
 * MAPPER turns a stored name into an Optional of RootState: an empty name gives Optional.empty(),
 * and any other name goes through RootState.valueOf.
 */
package of;

import java.util.Optional;

import io.reactivex.rxjava3.functions.Function;

import root.RootState;

/**
 * The kept root state's name as the state: empty when none is kept.
 */
public final class StringHelper {
    public static final Function<String, Optional<RootState>> MAPPER =
            name -> name.isEmpty() ? Optional.empty() : Optional.of(RootState.valueOf(name));

    private StringHelper() {
    }
}
