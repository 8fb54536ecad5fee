package app.registry;

/**
 * The registry that ItemFactory case 28 supplies; nothing in the app reads members of it.
 */
public final class Registry {
}
