/*
 * A plain mutable pair with no logic; both fields start null until they are assigned.
 */
package app.state;

import messages.Address2;

/**
 * The current order-card formatter and the driver's last location, kept so a new formatter can
 * take the location over.
 */
public final class FormatterHolder {
    public CardFormatter formatter;
    public Address2 location;
}
