/*
 * Pairs a CouponStatus key with any value by passing both to Action's constructor.
 */
package app.settings;

import app.core.Action;

/**
 * A CouponStatus key with its value, as app.dialog.PairMapper makes it for a presenter's view.
 */
public final class CouponStatusValue extends Action {

    public CouponStatusValue(CouponStatus key, Object value) {
        super(key, value);
    }
}
