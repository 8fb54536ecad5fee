/*
 * Bridges list-update callbacks to the owner's view: each callback casts its payload to a List and
 * passes it, with its flag, to one method of the owner's view cast to ExtendedSessionListener,
 * while sizeAt reads group sizes from the owner's GroupList.
 */
package app.list2;

import app.fid.GroupList;
import app.listener.ExtendedSessionListener;
import app.log.BaseLogger;
import app.properties.ListProperty;

import java.util.List;

public final class ListChangeListener implements ListUpdateListener {
    public final ListProperty owner;

    public ListChangeListener(ListProperty owner) {
        this.owner = owner;
    }

   final public int sizeAt(int offset) {
       GroupList cursorState = owner.groups;
       // Throws NullPointerException outside the try when groups is null, so only failures while
       // reading a group are caught and logged.
       cursorState.getClass();
       int total = 0;
       try {
           List<ItemGroup> items = (List) cursorState.entries;
           ItemGroup item = items.get(offset);

           List<?> subList = item.items;
           int size = subList.size();

           total = size;
       } catch (Exception ex) {
           BaseLogger logger = (BaseLogger) cursorState.logger;
           logger.error(ex);
       }
       return total;
   }

   @Override
   public final void onItemsInserted(Object payload, boolean notify) {
       List items = (List) payload;
       ExtendedSessionListener subscriber = (ExtendedSessionListener) owner.view;
       subscriber.onItemsAdded(items, notify);
   }

    @Override
    public final void onItemsRemoved(Object payload, boolean isLastSegment) {
        List items = (List) payload;

        ExtendedSessionListener subscriber = (ExtendedSessionListener) owner.view;
        subscriber.onItemsLoaded(items, isLastSegment);
    }

    @Override
    public final void onItemsMoved(Object payload, boolean isAppending) {
        List items = (List) payload;

        ExtendedSessionListener subscriber =  (ExtendedSessionListener) owner.view;
        subscriber.onItemsRemoved(items, isAppending);
    }
}
