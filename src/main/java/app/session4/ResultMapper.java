package app.session4;

import io.reactivex.rxjava3.functions.Function;

import navigation.NavigationAction;
import navigation.NavigationRequest;

/**
 * Merged mapping functions, chosen by id.
 */
public final class ResultMapper implements Function {
    public final int id;

    public ResultMapper(int id) {
        this.id = id;
    }

    /**
     * Id 29: the launcher's switch value becomes a request to turn updates on or off.
     */
    @Override
    public final Object apply(Object value) {
        switch (id) {
            default:
                return new NavigationRequest(NavigationAction.SWITCH_UPDATES, value);
        }
    }
}
