package bm;

/**
 * A row of the transaction details list (its holder).
 */
public interface ItemHolder {
}
