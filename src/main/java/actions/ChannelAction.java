/*
 * A command leaves the payload null. An index leaves the type null, which is how a pick is told
 * apart.
 */
package actions;

/**
 * One channel action: a command, or the channel picked by its index (no command).
 */
public final class ChannelAction extends action.BaseAction {

    public ChannelAction(ChannelCommand command) { super(command, null); }

    public ChannelAction(int index) { super(null, index); }
}
