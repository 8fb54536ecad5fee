/*
 * apply casts its argument to SyncSource and returns what read gives for the captured request's
 * key; an argument that is not a SyncSource throws ClassCastException.
 */
package syncops;

import io.reactivex.rxjava3.functions.Function;

import sync.SyncRequest;
import sync.SyncSource;

/**
 * The sync steps, chosen by kind: 16 reads the request's key from the source it is given.
 */
public final class SyncFunction implements Function {
    public final int kind;
    public final SyncRequest request;

    public SyncFunction(int kind, SyncRequest request) {
        this.kind = kind;
        this.request = request;
    }

    @Override
    public final Object apply(Object source) {
        return ((SyncSource) source).read(request.key);
    }
}
