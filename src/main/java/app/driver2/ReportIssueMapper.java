/*
 * Maps any incoming value to a PaymentActionResult, ignoring both the value and the id. The result
 * is REPORT_ISSUE when the screen's issue report is available and not yet shown, and EXIT
 * otherwise.
 */
package app.driver2;

import actions.PaymentAction;
import actions.PaymentActionResult;

import io.reactivex.rxjava3.functions.Function;

public final class ReportIssueMapper implements Function {
    public final int id;
    public final ReportIssueScreen screen;

    public ReportIssueMapper(ReportIssueScreen reportIssueScreen, int id) {
        this.id = id;
        this.screen = reportIssueScreen;
    }

    @Override
    public final Object apply(Object obj) {
        ReportIssueScreen reportIssueScreen = this.screen;
        return !reportIssueScreen.issueReportShown && reportIssueScreen.issueReportAvailable ? new PaymentActionResult(PaymentAction.REPORT_ISSUE) : new PaymentActionResult(PaymentAction.EXIT);
    }
}
