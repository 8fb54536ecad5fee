/*
 * Each holder creates its own subject once, from b_2.H(false), and exposes it through a final
 * field.
 */
package app.orders;

import io.reactivex.rxjava3.subjects.b_2;

/**
 * Whether an order request is in progress.
 */
public final class SubjectHolder {
    public final b_2 subject = b_2.H(false);
}
