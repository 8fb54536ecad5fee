/*
 * Two row kinds that tell day headers from job rows in the pairs built by rows.
 */
package app.recentjobs;

/**
 * The kinds of rows of the recent jobs list: a header (RecentJobsHeaderItem) or a job (RecentJobsOrderItem).
 */
public enum RecentJobsItemType {
    HEADER,
    ORDER
}
