/*
 * Keeps two services as final untyped references, so readers must cast first and second back to
 * their types.
 */
package core;

/**
 * Two services that work together, such as an API and the store of what it sends.
 */
public class ServiceLink {
    public final Object first;
    public final Object second;

    public ServiceLink(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
