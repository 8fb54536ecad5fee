package managers;

/**
 * The manager of a flow's pages (main, on the way, payment, instant offer ...): it opens them
 * through its host's navigation and traces each call as "ChildManager.showXPage(...)".
 */
public abstract class ChildManager extends BaseManager {
}
