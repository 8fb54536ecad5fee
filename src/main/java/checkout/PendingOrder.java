package checkout;

/** An order waiting to be paid, as its row is made for it (SwitchFunction 1). */
public final class PendingOrder {
}
