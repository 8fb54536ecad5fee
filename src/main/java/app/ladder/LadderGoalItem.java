package app.ladder;

/**
 * A goal row of a ladder subscription (its holder).
 */
public interface LadderGoalItem {
}
