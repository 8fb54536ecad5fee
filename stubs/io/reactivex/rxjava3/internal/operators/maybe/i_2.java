// Stand-in for RxJava 3's MaybeDoAfterSuccess (tag 0: runs the consumer after the item is handed
// on) and MaybeDoFinally (tag 1: runs the action once when the Maybe ends or is disposed), merged
// under the shrunk name i_2 (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.maybe;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class i_2 extends io.reactivex.rxjava3.core.i_2<Object> {
    private final ObservableSource<Object> source;

    public i_2(ObservableSource source, Object callback, int tag) {
        this.source = tag == 0 ? ObservableSource.maybe((ObservableSource<Object>) source).f((Consumer) callback)
                : ObservableSource.doFinally(source, (Action) callback);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}
