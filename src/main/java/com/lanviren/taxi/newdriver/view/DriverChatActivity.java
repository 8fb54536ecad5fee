/*
 * Sets the chat layout and wraps the composer, the send button and the message list, then stops
 * there if the page was opened without a presenter. With one, it builds the processor, attaches
 * its screen, shows the screen's parts in their widgets, sends the widgets' input back to the
 * screen and only then attaches the processor to the presenter. onResume resumes the presenter and
 * onDestroy detaches the processor, both only when the processor exists. MessageList is the list's
 * adapter: the screen sets its items, visibility and scroll position, and it reports tapped rows.
 */
package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatPresenter;
import app.chat.ChatScreen;
import app.chat.RecipientItem;
import app.list.ScrollPosition;
import app.listener.BaseListener;
import app.processor.ProcessorContext;
import app.widgets.ScrollableList;

import drawables.DrawableImage;

import iq.com.amin.karbala.driver.R;

import java.util.ArrayList;
import java.util.List;

import ui.ActivityUtils;

import widgets.ButtonView;
import widgets.EditTextView;
import widgets.TextView2;

import xg.BaseActivity;

/**
 * The chat with the passenger (layout driver_chat): opened with the chat's presenter
 * (app.chat2.ChatPresenter), whose processor (app.chat.ChatPresenter) shows its screen (ChatScreen)
 * here: the back button, the header and the recipient's label of its bar, the message list
 * (messageList, newest at the bottom), the composer (messageInput) and the send button
 * (sendButton), which the screen's properties pick (IndexedFunction 25-27). What the driver types,
 * the composer's focus, the send and back buttons and a tapped message go to the screen; the
 * presenter follows the chat's messages while the page is shown.
 */
public final class DriverChatActivity extends BaseActivity {
    public EditTextView messageInput;
    public ButtonView sendButton;
    public MessageList messageList;
    /** The processor that shows the presenter in this page. */
    public ChatPresenter processor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setContentLayout(this, R.layout.driver_chat);
        messageInput = new EditTextView(this, R.id.chat_message_input);
        sendButton = new ButtonView(this, R.id.chat_send_button);
        messageList = new MessageList(findViewById(R.id.chat_messages));
        // A null presenter casts to null and ends onCreate with only the widgets made, leaving
        // processor null for onResume and onDestroy to check.
        app.chat2.ChatPresenter chat = (app.chat2.ChatPresenter) presenter;
        if (chat == null) {
            return;
        }
        processor = (ChatPresenter) chat.createProcessor((ProcessorContext) chat.context);
        ChatScreen screen = (ChatScreen) processor.screen;
        // The screen is attached before its parts are shown in the widgets below.
        screen.attach(this);
        TextView2 back = new TextView2(this, R.id.chat_back_button);
        screen.backButton.show(back);
        // Only a DrawableImage icon is drawn, as the left drawable (the zeros mean no top, right
        // or bottom drawable); any other icon leaves the button as the layout has it.
        if (screen.backButton.icon instanceof DrawableImage) {
            back.view.setCompoundDrawablesWithIntrinsicBounds(((DrawableImage) screen.backButton.icon).resId, 0, 0, 0);
        }
        back.view.setOnClickListener(v -> screen.backButton.click());
        screen.headerView.show(new TextView2(this, R.id.chat_header));
        screen.errorLabel.show(new TextView2(this, R.id.chat_recipient));
        messageInput.view.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Text changes made while messageInput.updating is true are not sent to the
                // screen; all others go to the composer as the whole text.
                if (!messageInput.updating) {
                    screen.messageComposer.change(s.toString());
                }
            }
        });
        // Both gaining focus (true) and losing it (false) are sent.
        messageInput.view.setOnFocusChangeListener((v, focused) -> screen.messageComposer.focusChanges.onNext(focused));
        sendButton.view.setOnClickListener(v -> screen.sendButton.click());
        messageList.tapped = item -> screen.messageList.selections.onNext(item);
        // The processor is attached last, once every listener is in place.
        chat.attachProcessor(processor);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // processor is null only when onCreate returned early, so a page without a presenter never
        // touches it.
        if (processor != null) {
            ((app.chat2.ChatPresenter) presenter).onResume();
        }
    }

    @Override
    protected void onDestroy() {
        // Same guard as onResume: detach only what onCreate attached.
        if (processor != null) {
            ((app.chat2.ChatPresenter) presenter).detachProcessor();
        }
        super.onDestroy();
    }

    /**
     * The chat's messages (rows of chat_message_item: the driver's own on the right, the
     * passenger's on the left), newest first in the list and so at the bottom of the page.
     */
    public static final class MessageList extends RecyclerView.Adapter<RecyclerView.ViewHolder>
            implements BaseListener, ScrollableList {
        public final RecyclerView view;
        public final LinearLayoutManager layout;
        public final List<RecipientItem> items = new ArrayList<>();
        public java.util.function.Consumer<RecipientItem> tapped;

        public MessageList(RecyclerView view) {
            this.view = view;
            // The third argument (reverseLayout true) puts position 0 at the bottom: for items [c,
            // b, a], c is drawn lowest and a highest.
            layout = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, true);
            view.setLayoutManager(layout);
            view.setAdapter(this);
        }

        @Override
        public void setMessage(String message) {
        }

        @Override
        public void setValue(Object value) {
            // Each value replaces the whole list: null leaves it empty, and notifyDataSetChanged
            // redraws every row.
            items.clear();
            if (value != null) {
                items.addAll((List<RecipientItem>) value);
            }
            notifyDataSetChanged();
        }

        @Override
        public void setEnabled(boolean value) {
            view.setEnabled(value);
        }

        @Override
        public void setVisible(boolean value) {
            view.setVisibility(value ? View.VISIBLE : View.GONE);
        }

        @Override
        public void scrollTo(ScrollPosition position) {
            // position is an index into items, moved to with the given offset by the layout
            // manager.
            layout.scrollToPositionWithOffset(position.position, position.offset);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The parent gives the row its layout params; attachToRoot is false because the
            // RecyclerView adds the row itself.
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_item, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RecipientItem item = items.get(position);
            TextView text = (TextView) holder.itemView.findViewById(R.id.chat_message_text);
            text.setText(item.label);
            // The driver's own messages (mine) are aligned to the end, the others to the start.
            text.setGravity(item.mine ? Gravity.END : Gravity.START);
            // The listener is set again on every bind so that a reused row reports the item it now
            // shows; tapped is read at tap time, so it can be set after the rows are bound.
            holder.itemView.setOnClickListener(v -> {
                if (tapped != null) {
                    tapped.accept(item);
                }
            });
        }
    }
}
