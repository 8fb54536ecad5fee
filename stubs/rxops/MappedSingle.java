// Stand-in for RxJava 3's SingleMap under the name the add-card screen calls it by (tag 0).
package rxops;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.v_2;
import io.reactivex.rxjava3.functions.Function;

public final class MappedSingle extends v_2<Object> {
    private final ObservableSource<Object> source;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public MappedSingle(ObservableSource source, Function mapper, int tag) {
        this.source = ObservableSource.map(source, mapper);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}
