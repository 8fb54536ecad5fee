/*
 * Maps each stop to a price estimate for the fixed job and distance, using
 * PriceCalculator.estimate.
 */
package mappers;

import java.util.function.Function;

import api.Stop;
import model.Job;
import quoting.PriceCalculator;

/**
 * Quotes the job at a stop over the trip's distance (PriceCalculator.estimate).
 */
public final class QuoteMapper implements Function {
    public final Job job;
    public final double distance;

    public QuoteMapper(Job job, double distance) {
        this.job = job;
        this.distance = distance;
    }

    @Override
    public Object apply(Object stop) {
        // Every element must be a Stop, and the two null arguments are passed the same way for
        // every stop.
        return PriceCalculator.estimate(distance, null, (Stop) stop, job, null);
    }
}
