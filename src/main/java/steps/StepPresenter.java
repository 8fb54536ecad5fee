/*
 * Keeps a step's source next to the merging behaviour inherited from SelectionMerger: the combiner
 * goes up to the superclass, and the source is stored as it is.
 */
package steps;

import clusters.SelectionMerger;

import io.reactivex.rxjava3.core.n_2;
import io.reactivex.rxjava3.functions.Function;

/**
 * A presenter of a flow's step: its source of selection lists, which its combiner merges into one
 * selection.
 */
public class StepPresenter extends SelectionMerger {
    public final n_2 source;

    public StepPresenter(Function combiner, n_2 source) {
        super(combiner);
        this.source = source;
    }
}
