/*
 * Two user roles, customer and driver, as enum constants.
 */
package app.messages;

public enum UserType {
    CUSTOMER,
    DRIVER
}
