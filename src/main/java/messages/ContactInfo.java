/*
 * Plain holder of two nullable strings, with no checks or behaviour.
 */
package messages;

/**
 * How a driver reaches the service's support: its phone number and e-mail address (either may be
 * missing).
 */
public final class ContactInfo {
    public String phone;
    public String email;
}
