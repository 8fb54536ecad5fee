package scope;

import services.TimeSource;

/**
 * The factory of a screen's scope (the object graph its presenters and plugins are made from);
 * it serves as their time source too.
 */
public interface ScopeFactory extends TimeSource {
}
