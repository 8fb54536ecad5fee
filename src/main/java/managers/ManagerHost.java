package managers;

/**
 * The host of a manager: the navigator it opens its pages with.
 */
public class ManagerHost {
    public Object navigator;
}
