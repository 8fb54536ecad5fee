/*
 * Flags for one card group; the constructor takes needResubmit before isPrimary, unlike the field
 * order.
 */
package app.cards2;

import app.cardmodel.CardGroup;

public final class CardGroupInfo {

    public final CardGroup groupId;
    public final boolean isSelected;
    public final boolean isPrimary;
    public final boolean needResubmit;

    public CardGroupInfo(CardGroup groupId, boolean isSelected, boolean needResubmit, boolean isPrimary){
        this.groupId = groupId;
        this.isSelected = isSelected;
        this.needResubmit = needResubmit;
        this.isPrimary = isPrimary;
    }
}
