/*
 * Refers to a product by one immutable string key.
 */
package catalog;

/**
 * A reference to a product by its key.
 */
public final class ProductRef {
    public final String key;

    public ProductRef(String key) {
        this.key = key;
    }
}
