// Stand-in for RxJava 3's SingleDoOnError (tag 0), SingleDoOnSubscribe (tag 1) and
// SingleDoOnSuccess (tag 2), merged under the shrunk name f_2: each runs the consumer on that
// signal (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.single;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.v_2;
import io.reactivex.rxjava3.functions.Consumer;

public final class f_2 extends v_2<Object> {
    private final ObservableSource<Object> source;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public f_2(ObservableSource source, Consumer consumer, int tag) {
        this.source = ObservableSource.peek(source, tag == 1 ? consumer : null, tag == 2 ? consumer : null,
                tag == 0 ? consumer : null, null, null, null);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}
