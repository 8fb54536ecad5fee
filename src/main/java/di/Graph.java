package di;

/**
 * A graph of the app's providers (ServiceGraph).
 */
public interface Graph {
}
