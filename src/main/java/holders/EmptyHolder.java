/*
 * One stateless instance, created when the class loads, is all the module hands out.
 */
package holders;

/**
 * The empty holder that the service module provides.
 */
public final class EmptyHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
