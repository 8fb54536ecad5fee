/*
 * Pairs an owner with its items and points, and computes the bounding box of the items as Coord
 * values once, at construction. The box starts at the first item and widens with each later one,
 * so later changes to the lists don't move it.
 */
package app.animation;

import geometry.Bounds;
import geometry.Coord;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import model.Owner;

public final class BoundsCalculator {

    public final Owner owner;
    public final List items;
    public final List points;
    public final Bounds bounds;

    public BoundsCalculator(Owner owner, LinkedList items, LinkedList points) {
        this.owner = owner;
        this.items = items;
        this.points = points;
        Iterator iterator = items.iterator();
        // items must be non-empty and hold only Coord values; an empty list throws
        // NoSuchElementException. For (1,5) and (3,2) the box spans x 1 to 3 and y 2 to 5.
        Coord coord = (Coord) iterator.next();
        double minX = coord.x;
        double minY = coord.y;
        double maxPointX = minX;
        double maxPointY = minY;
        while (iterator.hasNext()) {
            Coord next = (Coord) iterator.next();
            double x = next.x;
            if (x < minX) {
                minX = x;
            }
            if (x > maxPointX) {
                maxPointX = x;
            }
            double y = next.y;
            if (y < minY) {
                minY = y;
            }
            if (y > maxPointY) {
                maxPointY = y;
            }
        }
        // Bounds takes both x limits before both y limits.
        this.bounds = new Bounds(minX, maxPointX, minY, maxPointY);
    }
}
