/*
 * Two mutable flags with false defaults and no behaviour; callers read and set them directly.
 */
package app.driver2;

/**
 * A payment page's issue report: whether the driver may report an issue with the payment, and
 * whether the report was shown already (ReportIssueMapper offers it once).
 */
public final class ReportIssueScreen {
    public boolean issueReportAvailable;
    public boolean issueReportShown;
}
