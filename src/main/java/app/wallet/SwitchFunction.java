/*
 * A java.util.function.Function whose integer kind picks one of many small lookups, used as view
 * selectors by screen models and as value mappers. Most kinds take an activity and return one of
 * its views through that field's getValue. The others read a WalletItem's section from a Pair,
 * wrap or read back a RecipientInfo, split a ValuePair, pass a Double through or build a
 * RestrictionItem from a string. andThen and compose give the Function defaults for every kind.
 * The instance holds only kind, so nothing else is carried between calls.
 */
package app.wallet;

import com.lanviren.taxi.newdriver.view.DriverBackgroundRestrictionsActivity;
import com.lanviren.taxi.newdriver.view.DriverSelectChannelsActivity;
import com.lanviren.taxi.newdriver.view.account.DriverCreditInfoActivity;
import com.lanviren.taxi.newdriver.view.account.transfer.DriverRecipientSearchActivity;
import com.lanviren.taxi.newdriver.view.account.transfer.DriverSendCreditActivity;

import java.util.function.Function;

import adapters.Pair;

import app.driver.ui.ToolbarVisibilityController;
import app.search.RecipientItemComparator;

import lists.ListSection;
import lists.ProfileItemsListView;

import app.trip.RecipientInfo;

import restrictions.RestrictionItem;

import values.ValuePair;

import walletui.WalletItem;

import widgets.AvatarView;
import widgets.ButtonView;
import widgets.ContainerView;
import widgets.EditTextView;
import widgets.MoneyInputView;
import widgets.TextView2;

public final class SwitchFunction implements Function {
    /**
     * Fixed at construction; 0 to 28 have their own branches in apply, and every other value uses
     * its default branch, which expects a DriverSelectChannelsActivity.
     */
    public final int kind;
    
    public SwitchFunction(int kind){
        this.kind = kind;
    }

    /**
     * Every branch calls the interface default, so the result is the standard composition,
     * applying this function and then the given one, whatever kind is.
     */
    public final Function andThen(Function function) {
        switch (this.kind)
        {
            default:
                return Function.super.andThen(function);
            case 0:
                return Function.super.andThen(function);
            case 1:
                return Function.super.andThen(function);
            case 2:
                return Function.super.andThen(function);
            case 3:
                return Function.super.andThen(function);
            case 4:
                return Function.super.andThen(function);
            case 5:
                return Function.super.andThen(function);
            case 6:
                return Function.super.andThen(function);
            case 7:
                return Function.super.andThen(function);
            case 8:
                return Function.super.andThen(function);
            case 9:
                return Function.super.andThen(function);
            case 10:
                return Function.super.andThen(function);
            case 11:
                return Function.super.andThen(function);
            case 12:
                return Function.super.andThen(function);
            case 13:
                return Function.super.andThen(function);
            case 14:
                return Function.super.andThen(function);
            case 15:
                return Function.super.andThen(function);
            case 16:
                return Function.super.andThen(function);
            case 17:
                return Function.super.andThen(function);
            case 18:
                return Function.super.andThen(function);
            case 19:
                return Function.super.andThen(function);
            case 20:
                return Function.super.andThen(function);
            case 21:
                return Function.super.andThen(function);
            case 22:
                return Function.super.andThen(function);
            case 23:
                return Function.super.andThen(function);
            case 24:
                return Function.super.andThen(function);
            case 25:
                return Function.super.andThen(function);
            case 26:
                return Function.super.andThen(function);
            case 27:
                return Function.super.andThen(function);
            case 28:
                return Function.super.andThen(function);
        }
    }

    // kind selects which view or value this function extracts
    public final Object apply(Object v1) {
        // The argument must match the kind's expected type; kind 3 given a
        // DriverSendCreditActivity, for example, throws ClassCastException at the cast.
        switch (kind){
            case (0):
                // Kinds 0 and 1 read the credit info activity's action button and item list;
                // WalletScreen binds them to addCreditButton and itemsList.
                return (ButtonView) ((DriverCreditInfoActivity) v1).actionButton.getValue();
            case (1):
                return (ProfileItemsListView) ((DriverCreditInfoActivity) v1).itemsList.getValue();
            case (2):
                // Expects a Pair whose item is a WalletItem and returns its WalletSection; any
                // other item type throws.
                return ((WalletItem) ((Pair) v1).item).section;
            case (3):
                // Kinds 3 to 8 read the recipient search activity's title, back button, search
                // input, avatar, name and results section.
                return (TextView2) ((DriverRecipientSearchActivity) v1).titleView.getValue();
            case (4):
                return (ButtonView) ((DriverRecipientSearchActivity) v1).backButton.getValue();
            case (5):
                return (EditTextView) ((DriverRecipientSearchActivity) v1).searchInput.getValue();
            case (6):
                return (AvatarView) ((DriverRecipientSearchActivity) v1).avatarView.getValue();
            case (7):
                return (TextView2) ((DriverRecipientSearchActivity) v1).nameView.getValue();
            case (8):
                return (ListSection) ((DriverRecipientSearchActivity) v1).resultsSection.getValue();
            case (9):
                // Kind 9 wraps a RecipientInfo in a new RecipientItemComparator on each call, and
                // kind 10 reads the recipientInfo field back out of such a comparator.
                return new RecipientItemComparator((RecipientInfo) v1);
            case (10):
                return ((RecipientItemComparator) v1).recipientInfo;
            case (11):
                // Kinds 11 to 18 read the send credit activity's labels, amount and note inputs
                // and send button.
                return (TextView2) ((DriverSendCreditActivity) v1).titleLabel.getValue();
            case (12):
                return (TextView2) ((DriverSendCreditActivity) v1).recipientNameLabel.getValue();
            case (13):
                return (TextView2) ((DriverSendCreditActivity) v1).recipientPhoneLabel.getValue();
            case (14):
                return (TextView2) ((DriverSendCreditActivity) v1).balanceLabel.getValue();
            case (15):
                return (MoneyInputView) ((DriverSendCreditActivity) v1).amountInput.getValue();
            case (16):
                return (EditTextView) ((DriverSendCreditActivity) v1).noteInput.getValue();
            case (17):
                return (TextView2) ((DriverSendCreditActivity) v1).errorLabel.getValue();
            case (18):
                return (ButtonView) ((DriverSendCreditActivity) v1).sendButton.getValue();
            case (19):
                // Only a cast: a Double or null passes through as it is, and any other type
                // throws.
                return (Double) v1;
            case (20):
                // Kinds 20 and 21 return the first and second part of a ValuePair.
                return ((ValuePair)v1).getFirst();
            case (21):
                return ((ValuePair)v1).getSecond();
            case (22):
                // Kinds 22 to 27 read the background restrictions activity's title container,
                // summary, both buttons, toolbar controller and restrictions list.
                return (ContainerView) ((DriverBackgroundRestrictionsActivity) v1).titleContainer.getValue();
            case (23):
                return (TextView2) ((DriverBackgroundRestrictionsActivity) v1).summaryLabel.getValue();
            case (24):
                return (ButtonView) ((DriverBackgroundRestrictionsActivity) v1).skipForeverButton.getValue();
            case (25):
                return (ButtonView) ((DriverBackgroundRestrictionsActivity) v1).okButton.getValue();
            case (26):
                return (ToolbarVisibilityController) ((DriverBackgroundRestrictionsActivity) v1).toolbarVisibility.getValue();
            case (27):
                return (ListSection) ((DriverBackgroundRestrictionsActivity) v1).restrictionsList.getValue();
            case (28):
                // Builds a new RestrictionItem for each string; a non-String argument throws.
                return new RestrictionItem((String) v1);
            default:
                // Reached by any kind outside 0 to 28, including negative values.
                return (TextView2) ((DriverSelectChannelsActivity) v1).titleView.getValue();
        }
    }

    /**
     * Like andThen, every branch gives the default compose, which runs the given function first
     * and then this one; kind 28 gets there through default.
     */
    public final Function compose(Function function) {
        switch (kind){
            default:
                return Function.super.compose(function);
            case 0:
                return Function.super.compose(function);
            case 1:
                return Function.super.compose(function);
            case 2:
                return Function.super.compose(function);
            case 3:
                return Function.super.compose(function);
            case 4:
                return Function.super.compose(function);
            case 5:
                return Function.super.compose(function);
            case 6:
                return Function.super.compose(function);
            case 7:
                return Function.super.compose(function);
            case 8:
                return Function.super.compose(function);
            case 9:
                return Function.super.compose(function);
            case 10:
                return Function.super.compose(function);
            case 11:
                return Function.super.compose(function);
            case 12:
                return Function.super.compose(function);
            case 13:
                return Function.super.compose(function);
            case 14:
                return Function.super.compose(function);
            case 15:
                return Function.super.compose(function);
            case 16:
                return Function.super.compose(function);
            case 17:
                return Function.super.compose(function);
            case 18:
                return Function.super.compose(function);
            case 19:
                return Function.super.compose(function);
            case 20:
                return Function.super.compose(function);
            case 21:
                return Function.super.compose(function);
            case 22:
                return Function.super.compose(function);
            case 23:
                return Function.super.compose(function);
            case 24:
                return Function.super.compose(function);
            case 25:
                return Function.super.compose(function);
            case 26:
                return Function.super.compose(function);
            case 27:
                return Function.super.compose(function);
        }
    }
}
