package pricing;

/**
 * The price of a product.
 */
public class Price {
}
