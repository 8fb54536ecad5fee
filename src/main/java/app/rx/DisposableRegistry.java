/*
 * A HashMap keyed by consumer; a second put for the same consumer replaces its entry, and the map
 * disposes nothing.
 */
package app.rx;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The subscription of each consumer, by consumer.
 */
public final class DisposableRegistry {

    public final Map<Object, Disposable> disposables = new HashMap<>();
}
