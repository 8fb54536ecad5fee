package app.ladder;

import app.cardmodel.CardGroup;

/**
 * An item of the ladder screen, one of its groups, known by its id.
 */
public interface LadderItem extends CardGroup {
}
