package app.restrictions;

/**
 * A row of the background restrictions list (its holder).
 */
public interface RestrictionItem {
}
