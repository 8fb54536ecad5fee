/*
 * A contract for a session list's empty-state text and its visibility.
 */
package app.listener;

/**
 * A session list as its screen sees it: the text shown while it is empty and whether it is shown
 * (the list wrappers, ScheduledJobsListWrapper, override both).
 */
public interface BaseSessionListener {
    void setEmptyText(String text);

    void setVisible(boolean value);
}
