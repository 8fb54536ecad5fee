package app.fid;

import java.util.ArrayList;

import app.log.BaseLogger;

/**
 * The groups of a sectioned list (each an app.list2.ItemGroup), with the logger that reports a
 * failed lookup in them.
 */
public final class GroupList {
    /**
     * Starts empty for each instance and is typed Object, so readers cast it to a list.
     */
    public final Object entries = new ArrayList();
    public final Object logger;

    /**
     * Only the logger is given; the groups are added later through entries.
     */
    public GroupList(BaseLogger logger) {
        this.logger = logger;
    }
}
