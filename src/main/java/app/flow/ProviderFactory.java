/*
 * Provider whose kind selects what get() builds, with a new instance on each call. Kinds 0–7 call
 * get() on source, which must itself be a Provider, and pass the ContentListener it returns to one
 * of the app.flow holders or controllers. Kind 8 wraps the provided MessageRegistry in a
 * RegistryService. Kind 9 still calls the source's get() but builds an EventMonitor without it.
 * Any other kind returns a fresh MessageRegistry without reading source.
 */
package app.flow;

import app.listeners.ContentListener;
import inject.Provider;
import app.monitor.EventMonitor;
import app.registry.RegistryService;
import messages.MessageRegistry;

public final class ProviderFactory implements Provider {
    public final int kind;
    public final Object source;

    public ProviderFactory(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    // kind selects which instance is built from the wrapped source
    @Override
    public final Object get() {
        // Source is cast to Provider only inside kinds 0–9, so for any other kind it may be any
        // object, including null.
        Object source = this.source;
        switch (this.kind) {
            case 0: {
                return new ConfigHolder((ContentListener)((Provider)source).get());
            }
            case 1: {
                return new DriverController((ContentListener)((Provider)source).get());
            }
            case 2: {
                return new ReceiptHolder((ContentListener)((Provider)source).get());
            }
            case 3: {
                return new PreorderController((ContentListener)((Provider)source).get());
            }
            case 4: {
                return new OrderController((ContentListener)((Provider)source).get());
            }
            case 5: {
                return new AccountHolder((ContentListener)((Provider)source).get());
            }
            case 6: {
                return new MapHolder((ContentListener)((Provider)source).get());
            }
            case 7: {
                return new TripHolder((ContentListener)((Provider)source).get());
            }
            case 8: {
                // A ProviderFactory of a kind outside 0–9 returns a MessageRegistry, so it can
                // serve as the source here.
                return new RegistryService((MessageRegistry)((Provider)source).get());
            }
            case 9: {
                // the provided instance is requested but not needed by the monitor
                ((Provider)source).get();
                return new EventMonitor();
            }
            default: {
                // A new MessageRegistry is made on every call; nothing is cached.
                return new MessageRegistry();
            }
        }
    }
}
