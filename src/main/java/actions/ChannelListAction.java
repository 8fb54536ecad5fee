/*
 * Stores the list action's kind as the type and the channel it concerns as the payload.
 */
package actions;

/**
 * One channel list action: its kind and the channel.
 */
public final class ChannelListAction extends action.BaseAction {

    public ChannelListAction(ChannelListActionType type, channels.Channel channel) { super(type, channel); }
}
