package account;

/** A user of the service, as a pending order's row is made for one (SwitchFunction 1). */
public final class User {
}
