/*
 * One getter per dialog message, title and button label; ResourceStrings.of builds the
 * implementation that DialogController reads its texts through.
 */
package app.dialog;

/**
 * The texts of the dialog controller's dialogs and buttons (string resources of the same names).
 */
public interface DialogStrings {
    String getOrderStatusUpdateFailedMessage();

    String getAddCreditTitle();

    String getAddCreditMessage();

    String getSwitchingSubscriptionMessage();

    String getFutureOrderCreatedMessage();

    String getOkButton();

    String getCancelButton();

    String getAddCreditButton();

    String getViewOrderButton();
}
