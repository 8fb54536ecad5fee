/*
 * Keeps the component state that a screen's widgets are bound through, together with the kind
 * chosen at construction; neither can change afterwards.
 */
package factories;

import widgets.Component;
import widgets.ComponentFactory;

/**
 * The screens' widget factories over the component's state binding, chosen by kind: 0 is the
 * documents settings screen's.
 */
public final class ComponentFactoryImpl implements ComponentFactory {
    public final Component componentState;
    public final int kind;

    public ComponentFactoryImpl(Component componentState, int kind) {
        this.componentState = componentState;
        this.kind = kind;
    }
}
