/*
 * Stores the combiner function given at construction in a final field.
 */
package clusters;

import io.reactivex.rxjava3.functions.Function;

/**
 * Merges a list of selections into one with its combiner.
 */
public class SelectionMerger {
    public final Function combiner;

    public SelectionMerger(Function combiner) {
        this.combiner = combiner;
    }
}
