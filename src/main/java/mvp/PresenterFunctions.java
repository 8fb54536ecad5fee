package mvp;

import java.util.Map;

import config.ConfigReader;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import model.Job;
import trip.TripDetails;

/**
 * The app's merged presenter functions, by kind: 5 reads the number under a key (the argument) of
 * a remote config's values with its reader (empty when absent); 9 puts a fetched job into the trip
 * details (the argument) its loader fetched it for.
 */
public final class PresenterFunctions implements Function, Consumer {
    public final Object owner;
    public final int kind;
    public final Object argument;

    public PresenterFunctions(Object owner, int kind, Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object apply(Object values) {
        if (kind != 5) {
            throw new IllegalStateException("kind " + kind);
        }
        return ((ConfigReader) owner).read((Map) values, (String) argument);
    }

    @Override
    public void accept(Object job) {
        if (kind != 9) {
            throw new IllegalStateException("kind " + kind);
        }
        ((TripDetails) argument).job = (Job) job;
    }
}
