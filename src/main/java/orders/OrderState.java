/*
 * Gives callers one question to ask of an order: isPreorder, true for a preorder and false for an
 * asap order.
 */
package orders;

/**
 * A trip read as an order: whether it is a preorder (scheduled ahead) or an asap order.
 */
public interface OrderState {
    boolean isPreorder();
}
