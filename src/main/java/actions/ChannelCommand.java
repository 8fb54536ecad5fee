/*
 * These are the commands a ChannelAction carries as its type, with no payload.
 */
package actions;

/**
 * How the driver leaves a channel: for now, or for good.
 */
public enum ChannelCommand {
    EXIT, EXIT_FOREVERMORE,
}
