/*
 * Each subscription subscribes to the source and passes its item to mapper through flatMapMaybe.
 * The observer then gets the mapped maybe's item, its completion or its error, or else the
 * source's error.
 */
package reactive;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.i_2;
import io.reactivex.rxjava3.functions.Function;

/**
 * A maybe made from a single, chosen by kind: 4 maps the single's item to a maybe.
 */
public final class SingleToMaybe extends i_2 {
    public final Single source;
    public final int kind;
    public final Function mapper;

    public SingleToMaybe(Single source, int kind, Function mapper) {
        this.source = source;
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        source.flatMapMaybe(mapper).subscribe(observer);
    }
}
