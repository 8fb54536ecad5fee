package catalog;

/**
 * A product of the fare catalog.
 */
public class Product {
}
