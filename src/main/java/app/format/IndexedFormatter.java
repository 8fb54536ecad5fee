/*
 * Builds the action a presenter shows for one key-value option, with the build chosen by kind.
 */
package app.format;

import java.util.function.BiFunction;

import action.BaseAction;

/**
 * The app's merged formatters of a selection presenter's options, by number: each makes the
 * action that the key and value are shown by. 8: the time selection's minutes (SettingKey).
 */
public final class IndexedFormatter implements BiFunction {
    public final int kind;

    public IndexedFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object key, Object value) {
        switch (kind) {
            case 8:
                // Kind 8 wraps the key and value in a BaseAction unchanged.
                return new BaseAction(key, value);
            default:
                // Any other kind is a programming error and fails fast.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
