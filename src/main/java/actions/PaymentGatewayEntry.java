/*
 * Kinds of gateway action: deleting an image, opening the app settings, or obtaining an image.
 */
package actions;

/**
 * The kinds of payment gateway action.
 */
public enum PaymentGatewayEntry {
    DELETE_IMAGE, GOTO_APP_SETTINGS, OBTAIN_IMAGE,
}
