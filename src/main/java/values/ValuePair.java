/*
 * Holds an arbitrary pair that can serve as a hash key. Equality and hashing both delegate to
 * util.StringUtils over the same two fields, and the fields never change after construction.
 */
package values;

/**
 * Two values kept together; pairs of equal values are equal.
 */
public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final Object getFirst() {
        return first;
    }

    public final Object getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ValuePair)) return false;
        ValuePair other = (ValuePair) o;
        // Compares position by position, so each value is checked only against the value in the
        // same slot of the other pair.
        return util.StringUtils.equal(first, other.first) && util.StringUtils.equal(second, other.second);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the two fields that equals compares, which keeps hashCode consistent with
        // equals.
        return util.StringUtils.hash(first, second);
    }
}
