package app.contact;

/**
 * A social network row of the get-in-touch list (its holder).
 */
public interface GetInTouchSocialItem {
}
