/*
 * Holds one mutable DriverGroup for subclasses to build a list model from.
 */
package app.cardmodel;

import app.messages2.DriverGroup;

/**
 * A list model made from one group of driver sessions.
 */
public abstract class GroupModel {
    public DriverGroup group;
}
