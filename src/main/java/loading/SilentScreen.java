package loading;

/**
 * A screen that loads without showing the loader.
 */
public interface SilentScreen {
}
