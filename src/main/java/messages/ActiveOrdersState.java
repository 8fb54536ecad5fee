/*
 * Enum with one constant, HAS_ACTIVE_ORDERS, which carries no numeric code.
 */
package messages;

public enum ActiveOrdersState {
  HAS_ACTIVE_ORDERS
}
