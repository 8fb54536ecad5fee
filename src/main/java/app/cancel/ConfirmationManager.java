package app.cancel;

import managers.BaseManager;

/**
 * A manager that finishes once its confirmation is given.
 */
public abstract class ConfirmationManager extends BaseManager {
}
