/*
 * Mutable label built from two optional strings and a separator, plus a kind, weight, display
 * label and active flag. Ordering uses only the joined text, while equals and hashCode use all
 * seven fields, so compareTo can return 0 for markers that are not equal.
 */
package app.core;

import messages.WaypointType;
import util.StringUtils;

@SuppressWarnings({"NonFinalFieldReferenceInEquals", "NonFinalFieldReferencedInHashCode"})
public final class Marker implements Comparable {
    public WaypointType kind;
    public String first, second;
    public Float weight;
    public String separator;
    public String label;
    public boolean active;

    // Returns the non-null part when one is null and null when both are; when both are present, a
    // null separator is concatenated as the text "null".
    public final String join() {
        return first == null ? second : second == null ? first : first + separator + second;
    }

    @Override
    public final int compareTo(Object o) {
        final Marker marker = (Marker) o;
        return join().compareTo(marker.join());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Marker marker = (Marker) o;
        return active == marker.active
                && kind == marker.kind
                && StringUtils.equal(first, marker.first)
                && StringUtils.equal(second, marker.second)
                && StringUtils.equal(weight, marker.weight)
                && StringUtils.equal(label, marker.label)
                && StringUtils.equal(separator, marker.separator);
    }

    @Override
    public final int hashCode() {
        return StringUtils.combine(StringUtils.combine(StringUtils.combine(StringUtils.combine(
                StringUtils.combine(StringUtils.hash(kind, first), second),
                weight),
                active),
                label),
                separator);
    }
}
