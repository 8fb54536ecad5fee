package storage;

/**
 * The component's store binding (any binding id above 12).
 */
public interface Store {
}
