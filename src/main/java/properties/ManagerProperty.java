/*
 * The two things the manager contact screen can show, as plain constants without fields or
 * methods.
 */
package properties;

/**
 * What the manager contact screen shows: progress while a callback is requested, and the notice
 * to contact the manager.
 */
public enum ManagerProperty {
    SHOW_PROGRESS,
    SHOW_CONTACT_MANAGER_NOTIFICATION,
}
