/*
 * Supplies texts that the screens share. The titles are built from an order id or from a
 * transaction category.
 */
package text;

import app.messages2.TransactionCategory;

import messages.EntityId;

/**
 * Texts the screens share: button labels, progress messages and the names of what they list.
 */
public interface TextResources {
    String okLabel();

    String savingMessage();

    String orderTitle(EntityId orderId);

    String transactionTitle(TransactionCategory category);
}
