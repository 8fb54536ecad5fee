/*
 * Plain holder for one heatmap cell's shape and level, with no behaviour.
 */
package app.messages2;

import java.util.List;

/**
 * One cell of the demand heatmap: its outline, its holes (Rings) and its demand level.
 */
public final class HeatCell {
    public Ring outline;
    public List holes;
    public Integer level;
}
