package app.channels;

/**
 * A row of the order channels list (its holder).
 */
public interface ChannelItem {
}
