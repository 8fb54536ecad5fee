package sk;

/**
 * The select-channels screen as its view selectors see it (DriverSelectChannelsActivity).
 */
public interface SelectChannelsScreen {
}
