/*
 * Keeps its items and their checked flags in one Selection that the dialog shares. setUp fills the
 * Selection, the dialog edits the flags array itself while boxes are toggled, and on dismiss
 * refresh redraws the text from it and the listener gets the checked items in item order.
 */
package com.lanviren.taxi.driver.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import app.dialogs.MultiChoiceListener;
import app.text.ResourceTextProvider;

/**
 * A spinner of several choices: it shows the labels of the checked items (or the empty text in
 * its colour); a tap opens a dialog of check boxes, and on closing it the listener gets the
 * checked items.
 */
public class MultiSpinner extends AppCompatTextView {
    /**
     * Starts empty, so before setUp getSelected gives an empty list and the dialog has no rows.
     */
    public final Selection selection = new Selection();
    public ResourceTextProvider labels;
    public Consumer<? super List<Object>> listener;
    public String emptyText;
    public int emptyTextColor;
    /**
     * Taken when the view is built, so the normal colours can come back after the empty text's
     * colour has been used.
     */
    private final ColorStateList normalColors;

    public MultiSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalColors = getTextColors();
        setOnClickListener(v -> showDialog());
    }

    public void setSelectedListener(Consumer<? super List<Object>> listener) {
        this.listener = listener;
    }

    /** The items offered; those in selected are checked. */
    public <T> void setUp(T[] items, ResourceTextProvider labels, T[] selected) {
        this.labels = labels;
        // Matching uses equals. For example, items {1, 2, 3} with selected {3} give flags {false,
        // false, true}, and selected values that are not among the items are ignored.
        List<T> checked = Arrays.asList(selected);
        // setUp doesn't call refresh, so the shown text only changes when refresh is called or the
        // dialog closes.
        selection.items = items;
        selection.flags = new boolean[items.length];
        for (int i = 0; i < items.length; i++) {
            selection.flags[i] = checked.contains(items[i]);
        }
    }

    public void setEmptyText(String text, int color) {
        emptyText = text;
        emptyTextColor = color;
    }

    public List<Object> getSelected() {
        List<Object> list = new ArrayList<>();
        // The result keeps the items' order, not the order in which they were checked.
        for (int i = 0; i < selection.items.length; i++) {
            if (selection.flags[i]) {
                list.add(selection.items[i]);
            }
        }
        return list;
    }

    /** Shows the checked items' labels, comma separated, or the empty text. */
    public void refresh() {
        StringBuilder text = new StringBuilder();
        for (Object item : getSelected()) {
            // A separator goes before every label except the first, so two checked items labelled
            // X and Y give "X, Y".
            text.append(text.length() == 0 ? "" : ", ").append(labels.toLabel(item));
        }
        // The colour is switched along with the text, so the empty text's colour doesn't remain
        // once items are checked.
        if (text.length() == 0) {
            setText(emptyText);
            setTextColor(emptyTextColor);
        } else {
            setText(text);
            setTextColor(normalColors);
        }
    }

    private void showDialog() {
        String[] names = new String[selection.items.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = labels.toLabel(selection.items[i]);
        }
        // The flags array itself is passed in, so toggles change the selection directly. Closing
        // by OK, by back or by tapping outside all end in the dismiss handler.
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(names, selection.flags, new MultiChoiceListener(this))
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(d -> {
                    refresh();
                    if (listener != null) {
                        listener.accept(getSelected());
                    }
                })
                .show();
    }

    /** The items offered and, by index, whether each is checked. */
    public static final class Selection {
        public Object[] items = new Object[0];
        public boolean[] flags = new boolean[0];
    }
}
