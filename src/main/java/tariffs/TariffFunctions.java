/*
 * Applies a job's tariff function chosen by kind. Only kind 3 is handled, and it maps a Quote to
 * the stop it was made at.
 */
package tariffs;

import java.util.ArrayList;
import java.util.function.Function;

import estimates.Quote;
import model.Job;

/**
 * The tariff functions of a job, by kind, with the tariff's options: 3 gives the stop a quote was
 * made at.
 */
public final class TariffFunctions implements Function {
    public final Job job;
    public final int kind;
    public final ArrayList options;

    public TariffFunctions(Job job, int kind, ArrayList options) {
        this.job = job;
        this.kind = kind;
        this.options = options;
    }

    @Override
    public Object apply(Object quote) {
        // Any other kind fails at the first apply, not at construction, and the message names the
        // kind. The argument must be a Quote, or the cast fails.
        if (kind != 3) {
            throw new IllegalStateException("kind " + kind);
        }
        return ((Quote) quote).stop;
    }
}
