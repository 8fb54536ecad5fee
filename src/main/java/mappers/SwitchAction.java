/*
 * A Supplier that returns a notice text taken from the target object, chosen by kind.
 */
package mappers;

import java.util.function.Supplier;

import presenter.BasePresenter;

/**
 * The merged text suppliers of the screens' notices, one case per kind.
 */
public final class SwitchAction implements Supplier {
    public final int kind;
    public final Object target;

    public SwitchAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        // Only kind 3 is handled. Any other kind throws when get is called, so the kind is checked
        // late, not at construction.
        switch (kind) {
            case 3:
                // CreditInfoPresenter: the notice of a successful top-up.
                return ((BasePresenter) target).getScreenStrings().topUpSuccessMessage();
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
