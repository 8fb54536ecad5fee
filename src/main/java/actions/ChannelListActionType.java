/*
 * SWITCH_CHANNEL is the only kind a channel list action has.
 */
package actions;

/**
 * The kinds of channel list action.
 */
public enum ChannelListActionType {
    SWITCH_CHANNEL,
}
