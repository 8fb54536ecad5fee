package profile;

/**
 * The row of the side menu's ladder item (LevelItem).
 */
public interface LevelItemListener extends ItemListener {
}
