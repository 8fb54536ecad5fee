/*
 * Wraps a list of CardGroupInfo, with a toString that prints each group's id and flags.
 */
package app.cards2;

import java.util.ArrayList;
import java.util.List;

public final class CardGroupsInfo {

    public final List<CardGroupInfo> groups;

    /**
     * Keeps the caller's list itself, so later changes to it show up here.
     */
    public CardGroupsInfo(ArrayList<CardGroupInfo> cardGroups){
        this.groups = cardGroups;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CardGroupsInfo{cardGroupsSize=");
        sb.append(groups.size());
        sb.append("[");

        // Example: one group gives CardGroupsInfo{cardGroupsSize=1[CardGroupInfo{groupId=X,
        // isNeedResubmit=false, isSelected=true}]}; entries have no separator and isPrimary is not
        // printed.
        for(CardGroupInfo info : groups){
            sb.append("CardGroupInfo{groupId=");
            sb.append(info.groupId.getId());
            sb.append(", isNeedResubmit=");
            sb.append(info.needResubmit);
            sb.append(", isSelected=");
            sb.append(info.isSelected);
            sb.append("}");
        }
        sb.append("]}");

        return sb.toString();
    }
}
