// Stand-in for Firebase's ComponentFactory under this name: makes a component's instance from the
// container that holds the components it depends on.
package components;

import androidx.appcompat.widget.j3_2;

public interface InstanceFactory {
    Object create(j3_2 container);
}
