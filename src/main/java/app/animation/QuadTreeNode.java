/*
 * Quadtree over BoundsCalculator entries that answers which entries overlap a query area. insert
 * places each entry, recursively, in the first child whose area fully contains its bounds, so
 * entries crossing a split line stay in the parent. A node that holds more than 50 entries below
 * depth 40 splits once into four equal quadrants and pushes down the entries that fit.
 * collectIntersecting skips any subtree whose area misses the query.
 */
package app.animation;

import app.session2.ItemFactory;

import app.lists.ListUtils;

import geometry.Bounds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class QuadTreeNode {
    public final Bounds area;
    public final int depth;
    /**
     * Null until the node splits, then four quadrants.
     */
    public ArrayList children = null;
    public Set elements;

    public QuadTreeNode(Bounds bounds, int depth) {
        this.area = bounds;
        this.depth = depth;
    }

    public QuadTreeNode(double minLatitude, double maxLatitude, double minLongitude, double maxLongitude, int i) {
        this(new Bounds(minLatitude, maxLatitude, minLongitude, maxLongitude), i);
    }

    public final void insert(BoundsCalculator itemData) {
        // Children are tried first, so after a split only entries that fit no quadrant stay here.
        if (insertIntoChildren(itemData)) {
            return;
        }
        this.elements = (Set) ListUtils.getOrCreate(this.elements, new ItemFactory(29));
        this.elements.add(itemData);
        // Split into four quadrants once a leaf holds too many elements
        if (this.children == null && this.elements.size() > 50) {
            int depth = this.depth;
            // A node at depth 40 never splits, however many entries it holds.
            if (depth < 40) {
                this.children = new ArrayList(4);
                Bounds bounds = this.area;
                double minX = bounds.minX;
                // Midpoints split the area evenly, e.g. x from 0 to 10 gives 5.
                double midX = (bounds.maxX + minX) * 0.5f;
                double minY = bounds.minY;
                double midY = (bounds.maxY + minY) * 0.5f;
                this.children.add(new QuadTreeNode(minX, midX, minY, midY, depth + 1));
                this.children.add(new QuadTreeNode(midX, this.area.maxX, minY, midY, this.depth + 1));
                this.children.add(new QuadTreeNode(minX, midX, midY, this.area.maxY, this.depth + 1));
                this.children.add(new QuadTreeNode(midX, this.area.maxX, midY, this.area.maxY, this.depth + 1));
                // Entries that now fit a quadrant move down and leave this set; the rest stay.
                Iterator iterator = this.elements.iterator();
                while (iterator.hasNext()) {
                    if (insertIntoChildren((BoundsCalculator) iterator.next())) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    public final boolean insertIntoChildren(BoundsCalculator itemData) {
        for (QuadTreeNode child : (List<QuadTreeNode>) ListUtils.orEmpty(this.children)) {
            Bounds itemBounds = itemData.bounds;
            if (child.area.contains(itemBounds)) {
                child.insert(itemData);
                return true;
            }
        }
        return false;
    }

    public final void collectIntersecting(Bounds area, ArrayList collector) {
        if (!this.area.intersects(area)) {
            return;
        }
        for (QuadTreeNode child : (List<QuadTreeNode>) ListUtils.orEmpty(this.children)) {
            child.collectIntersecting(area, collector);
        }
        if (this.elements != null) {
            // When the query covers this whole node, its entries are added without checking each
            // one.
            if (area.contains(this.area)) {
                collector.addAll(this.elements);
            } else {
                for (BoundsCalculator next : (Set<BoundsCalculator>) this.elements) {
                    if (area.intersects(next.bounds)) {
                        collector.add(next);
                    }
                }
            }
        }
    }
}
