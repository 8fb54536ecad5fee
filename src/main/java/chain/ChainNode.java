/*
 * A node's next stays null until set, as for a chain's last node.
 */
package chain;

/**
 * A node of a chain; a reduce over nodes links each to the next.
 */
public class ChainNode {
    public ChainNode next;
}
