/*
 * Wraps a DriverGroup as a GroupModel, turning each driver session into a SessionItem.
 */
package app.cardlist;

import java.util.ArrayList;
import java.util.List;

import messages.EntityId;

import app.cardmodel.GroupModel;
import app.cardmodel.SessionItem;
import app.lists.ListUtils;

import app.messages2.DriverGroup;
import app.messages2.DriverSession;

public final class OrderGroupsList extends GroupModel {
    public final ArrayList<SessionItem> items = new ArrayList<>();

    public OrderGroupsList(DriverGroup cardGroupInfo) {
        this.group = cardGroupInfo;
        EntityId id = cardGroupInfo.id;

        // Items are added in the order of the sessions list, one SessionItem per session.
        for (DriverSession driver : (List<DriverSession>) ListUtils.orEmpty(cardGroupInfo.sessions))
            items.add(new SessionItem(driver));
    }
}
