/*
 * Wraps a raw, untyped List of points, which may be null.
 */
package app.messages2;

import java.util.List;

/**
 * A closed line of map points: a heat cell's outline or one of its holes.
 */
public final class Ring {
    public List points;
}
