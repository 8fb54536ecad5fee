package streams;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.i_2;
import io.reactivex.rxjava3.functions.Action;

/**
 * A Maybe of the source's result that runs the action once the source ends or is disposed.
 */
public final class FinallySource extends i_2 {
    public final ObservableSource source;
    public final Action action;

    public FinallySource(ObservableSource source, int kind, Action action) {
        this.source = source;
        this.action = action;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        ObservableSource.doFinally(source, action).subscribe(observer);
    }
}
