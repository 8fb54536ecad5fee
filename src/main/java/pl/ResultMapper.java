/*
 * Kind 4 accepts two shapes of answer. A SendMessagePresenter yields its sent field; anything else
 * counts only if it is Boolean true, so null or false keeps the search open.
 */
package pl;

import io.reactivex.rxjava3.functions.Function;

/**
 * The app's merged mappings of a repository's answers, by number. 4: a recipient lookup's answer,
 * whether the recipient was taken (true closes the search).
 */
public final class ResultMapper implements Function {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 4:
                if (value instanceof app.search.SendMessagePresenter) {
                    return ((app.search.SendMessagePresenter) value).sent;
                }
                return Boolean.TRUE.equals(value);
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
