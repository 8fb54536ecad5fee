/*
 * A base class that holds the repository its subclasses share, stored untyped and never replaced.
 */
package app.interactors;

/**
 * An interactor over a repository that its screens read and write.
 */
public abstract class BaseInteractor {
    public final Object repository;

    public BaseInteractor(Object repository) {
        this.repository = repository;
    }
}
