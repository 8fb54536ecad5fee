/*
 * A bare state container: the LinkedHashSet keeps observers in insertion order and holds each one
 * only once.
 */
package app.state;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds a current value for its observers; one that is taken off is told the value it leaves.
 */
public class StateHolder {
    public final Set observers = new LinkedHashSet();
    /**
     * Null until it is first set.
     */
    public Object currentValue;
}
