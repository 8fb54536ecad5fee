package markers;

/**
 * Marks the order channel's API (app.di.ConfigurableService).
 */
public interface ServiceContract {
}
