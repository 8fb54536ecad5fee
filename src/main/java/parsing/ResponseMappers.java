package parsing;

import io.reactivex.rxjava3.functions.Function;
import model.Job;

/**
 * The app's merged response mappings, by kind: 10 takes a job fetch's answer as the job.
 */
public final class ResponseMappers implements Function {
    public final int kind;

    public ResponseMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object response) {
        if (kind != 10) {
            throw new IllegalStateException("kind " + kind);
        }
        return (Job) response;
    }
}
