/*
 * One Consumer class serves several flag listeners, switching on kind. owner is the model that the
 * chosen branch casts to.
 */
package widgets;

import java.util.function.Consumer;

import payment.ui.PaymentViewModel;

/**
 * The listeners of the screen models' flags (properties.FlagProperty); kind picks the model and
 * what its flag shows. 11: the add-card form's working flag (PaymentViewModel.status) shows as
 * its progress (loading).
 */
public final class DetailsToggleButton implements Consumer {
    public final int kind;
    public final Object owner;

    public DetailsToggleButton(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 11: {
                ((PaymentViewModel) owner).loading.setVisible((Boolean) value);
                // The value must be a non-null Boolean, because unboxing null throws
                // NullPointerException.
                return;
            }
        }
    }
}
