package account;

/** A user of the service as a pending order's row shows it: the name it is shown under. */
public final class User {
    public String name;
}
