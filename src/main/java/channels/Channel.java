package channels;

/**
 * A dispatch channel the driver can work in.
 */
public final class Channel {
}
