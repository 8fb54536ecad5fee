/*
 * Binds a CardListComponent to a RecyclerView. setValue replaces the rows and redraws them,
 * onBindViewHolder gives each row and its item to the component's listener, and taps and swipes go
 * back to the component. listen must run before rows are bound or swiped, because clicks and
 * swipes use the property it stores. Swipe handling is added at most once, from listen when the
 * component allows it or from enableSwipe.
 */
package cardlistui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.listener.BaseListener;
import app.log.BaseLogger;
import lists.SwipeableList;
import ui.EventSource;
import ui.ValueProperty;
import widgets.CardListComponent;

/**
 * The widget of a card list: a RecyclerView with a row per card, filled by the list's listener; a
 * tap gives the card, a swipe aside (when the list takes deletes) the card's position. Its swipe
 * icon is shown under a swiped row. Made with a row layout and its holder (the card list's
 * card_item and app.cards.CardViewHolderFactory), each row is that holder, which the listener
 * fills; else a row is a text.
 */
public final class CardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BaseListener, EventSource, SwipeableList {
    public final BaseLogger logger = BaseLogger.forClass(CardListAdapter.class);
    public final View recyclerView;
    public final Drawable swipeIcon = new ColorDrawable(0xFFE53935);
    /**
     * A raw list that setValue replaces as a whole; adapter positions index into it.
     */
    public final List items = new ArrayList();
    public CardListComponent property;
    /**
     * Null until swipes are enabled; its presence marks that they are.
     */
    public TouchHelper touchHelper;
    public final int rowLayout;
    public final kotlin.jvm.functions.Function1 rowHolder;

    public CardListAdapter(Activity activity, int id) {
        this(activity, id, 0, null);
    }

    /**
     * Without a rowHolder, rows are plain TextViews and rowLayout is never inflated, so the short
     * constructor's 0 is not used.
     */
    public CardListAdapter(Activity activity, int id, int rowLayout, kotlin.jvm.functions.Function1 rowHolder) {
        this.rowLayout = rowLayout;
        this.rowHolder = rowHolder;
        RecyclerView list = activity.findViewById(id);
        recyclerView = list;
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(this);
    }

    /** Swipes a row aside; attach(null) detaches it from its list. */
    public final class TouchHelper extends ItemTouchHelper {
        TouchHelper() {
            // Drag flags 0 and swipe LEFT only, so rows cannot be moved, only swiped to the left.
            super(new SimpleCallback(0, ItemTouchHelper.LEFT) {
                @Override
                public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
                    return false;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
                    // Sends only the position and leaves items unchanged, so whoever receives it
                    // looks up the card and refreshes the list.
                    property.deleteClicks.onNext(holder.getAdapterPosition());
                }
            });
        }

        public void attach(RecyclerView list) {
            attachToRecyclerView(list);
        }
    }

    @Override
    public void listen(ValueProperty property) {
        this.property = (CardListComponent) property;
        if (this.property.swipeEnabled) {
            enableSwipe();
        }
    }

    /** From now on a row swiped aside is deleted. */
    public void enableSwipe() {
        // Prevents a second helper from attaching to the same list.
        if (touchHelper == null) {
            touchHelper = new TouchHelper();
            touchHelper.attach((RecyclerView) recyclerView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a rowHolder each row is its inflated layout wrapped by that holder; attachToRoot is
        // false because RecyclerView adds the row itself.
        if (rowHolder != null) {
            View row = android.view.LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
            return (RecyclerView.ViewHolder) rowHolder.invoke(row);
        }
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (property != null && property.listener != null) {
            // A custom holder goes to the listener whole; a plain row goes only as its view, the
            // TextView.
            property.listener.accept(rowHolder != null ? holder : holder.itemView, item);
        }
        // The listener captures this position's item, and rebinding the row to another item sets a
        // new one.
        holder.itemView.setOnClickListener(v -> property.onEvent(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void setValue(Object value) {
        // Null just clears the list; otherwise the elements are copied in, so later changes to the
        // given list don't show.
        items.clear();
        if (value != null) {
            items.addAll((List) value);
        }
        // Redraws every row, as no finer change is tracked.
        notifyDataSetChanged();
    }

    @Override
    public void setMessage(String message) {
    }

    @Override
    public void setEnabled(boolean value) {
        recyclerView.setEnabled(value);
    }

    @Override
    public void setVisible(boolean value) {
        recyclerView.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}
