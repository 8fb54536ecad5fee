package ed;

/**
 * The select-item screen, whose sections its view's functions read (SelectItemActivity).
 */
public interface SelectItemScreen {
}
