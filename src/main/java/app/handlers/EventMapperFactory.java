/*
 * Builds an action from a type and payload, and kind picks how. Only kind 29 is supported; others
 * throw.
 */
package app.handlers;

import java.util.function.BiFunction;

/**
 * Merged event factories of the forms, by kind: 29 the user page's form
 * (app.auth.presenter.AuthPresenter) makes each of its events of its type
 * (app.profile.input.ProfileEditInput) and payload.
 */
public final class EventMapperFactory implements BiFunction {
    public final int kind;

    public EventMapperFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object type, Object payload) {
        switch (kind) {
            case 29:
                // The type and payload pass unchanged into a BaseAction.
                return new action.BaseAction(type, payload);
            default:
                // An unknown kind throws IllegalStateException naming the kind.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
