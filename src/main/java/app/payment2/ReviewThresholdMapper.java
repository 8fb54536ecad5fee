package app.payment2;

import app.config.FeatureRepository;

import app.config.FeatureValueMapper;

import app.handlers.CallbackDispatcher;

import app.reactive.FlatMapOperation;

import io.reactivex.rxjava3.core.v_2;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.maybe.o;

/**
 * A mapper that reads the review rating threshold from the repository and gates the received
 * value against the given threshold.
 */
public final class ReviewThresholdMapper implements Function {

    public final StoreReviewTracker owner;

    public final int threshold;
    public final int retries;

    /**
     * Constructor.
     *
     * @param owner     the underlying store tracker.
     * @param threshold the target threshold.
     */
    public ReviewThresholdMapper(StoreReviewTracker owner, int threshold) {
        this.owner = owner;
        this.threshold = threshold;
        this.retries = 3;
    }

    @Override
    public final Object apply(Object date) {
        // The received value is treated as the message to emit if the gate passes.
        String message = (String) date;
        FeatureRepository repository = owner.repository;
        FeatureValueMapper valueMapper = new FeatureValueMapper(repository, 1);
        io.reactivex.rxjava3.core.i_2 values = repository.load();
        CallbackDispatcher reader = new CallbackDispatcher(valueMapper, 5, "review_rating_threshold");
        // The review_rating_threshold value is read from the loaded features, retrying up to three
        // times before failing.
        v_2 thresholdValue = new o(values, reader, 0).c(retries);
        // The gate compares the remote value against this mapper's threshold and emits the message
        // or nothing.
        ThresholdGate gate = new ThresholdGate(threshold, 0, message);
        // The flat map yields the gate's result for each remote value, so an empty result means no
        // message.
        return new FlatMapOperation(thresholdValue, 4, gate);
    }
}
