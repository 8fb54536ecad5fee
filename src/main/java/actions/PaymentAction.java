/*
 * EXIT leaves the page, and REPORT_ISSUE opens an issue report for the payment.
 */
package actions;

/**
 * What a payment page does next once its payment is settled (app.driver2.ReportIssueMapper): report
 * an issue with it, or leave the page.
 */
public enum PaymentAction {
    EXIT,
    REPORT_ISSUE
}
