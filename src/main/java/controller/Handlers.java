/*
 * A raw, mutable map from message id to handler, empty at construction.
 */
package controller;

import java.util.HashMap;

/**
 * Handlers registered for message ids; each takes the message and answers whether it consumed it.
 */
public class Handlers {
    public final HashMap handlersById = new HashMap<>();
}
