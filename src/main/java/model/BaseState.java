package model;

/**
 * A state that views bind.
 */
public interface BaseState {
}
