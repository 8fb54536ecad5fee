/*
 * The presenter tells the actions apart in this order, so reordering the constants changes which
 * action it sees.
 */
package actions;

/**
 * The kinds of wallet screen action, in the order the wallet presenter tells them apart: closing,
 * choosing a payment method to add credit with, and opening the WalletSection in the payload.
 */
public enum WalletActionType {
    EXIT, ADD_CREDIT, SELECT_ITEM
}
