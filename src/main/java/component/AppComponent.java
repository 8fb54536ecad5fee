package component;

/**
 * The app's object graph, as the graph's providers (di.SwitchingProvider, app.di.ServiceLocator)
 * hold it.
 */
public interface AppComponent {
}
