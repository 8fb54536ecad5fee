/*
 * Pairs a style name with a property map and gives the pair value equality. equals compares both
 * fields with Objects.equals, so a null matches only a null. hashCode hashes the same two fields,
 * so equal styles hash alike.
 */
package app.mapview;

import java.util.Map;
import java.util.Objects;

/**
 * A named map style with its properties; two styles are equal when both agree.
 */
public final class OverlayStyle implements model.Owner {
    public final String name;
    public final Map properties;

    public OverlayStyle(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OverlayStyle && Objects.equals(name, ((OverlayStyle) o).name) && Objects.equals(properties, ((OverlayStyle) o).properties);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, properties);
    }
}
