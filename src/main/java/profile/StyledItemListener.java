package profile;

/**
 * The row of a styled side menu item (StyledItem).
 */
public interface StyledItemListener extends ItemListener {
}
