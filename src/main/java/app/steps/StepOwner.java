package app.steps;

/**
 * What a step runs for; the code page's steps are made without one (null).
 */
public interface StepOwner {
}
