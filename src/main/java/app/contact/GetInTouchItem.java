package app.contact;

/**
 * A row of the get-in-touch list (its holder).
 */
public interface GetInTouchItem {
}
