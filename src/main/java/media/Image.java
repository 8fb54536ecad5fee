package media;

/**
 * An image a screen shows (an icon, a photo).
 */
public interface Image {
}
