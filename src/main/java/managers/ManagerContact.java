/*
 * Holds the repository, untyped and fixed at construction, and a requested flag that starts false.
 */
package managers;

/**
 * The manager contact screen's model: the repository its requests go through, and whether a
 * call back has been asked for.
 */
public final class ManagerContact {
    public final Object repository;
    public boolean requested;

    public ManagerContact(Object repository) {
        this.repository = repository;
    }
}
