package gestures;

/**
 * A swipe from one channel to another on the map.
 */
public final class ChannelSwipe {
}
