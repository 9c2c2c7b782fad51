/*
 * Turns the spinner into a multi-pick control. setItems stores the labels and clears every tick,
 * and performClick opens a dialog over a copy of the ticks. Only OK copies the ticks back, redraws
 * the spinner's one-line text and calls the listener. The spinner's own adapter never holds the
 * items: it holds a single entry, either the prompt or the joined choices, so the closed spinner
 * shows that text. setItems must run before the first click, or the dialog opens with no items.
 */
package com.fenlerix.reverse.reverseinvoice.App_Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * A Spinner that, when clicked, opens a dialog where several of its items can be ticked. OK shows
 * the chosen items in the spinner and reports their indices and strings to the listener.
 */
public class MyMultiSelectionSpinner extends AppCompatSpinner {

    public interface OnMultipleItemsSelectedListener {
        void selectedIndices(List<Integer> indices);

        void selectedStrings(List<String> strings);
    }

    private String[] items = new String[0];
    private boolean[] selection = new boolean[0];
    private String prompt = "";
    private OnMultipleItemsSelectedListener listener;
    /**
     * Created in each constructor and installed through super.setAdapter, so showText can swap its
     * single entry.
     */
    private final ArrayAdapter<String> simpleAdapter;

    public MyMultiSelectionSpinner(Context context) {
        super(context);
        simpleAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        super.setAdapter(simpleAdapter);
    }

    public MyMultiSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        simpleAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        super.setAdapter(simpleAdapter);
    }

    public void setListener(OnMultipleItemsSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(String[] items, String prompt) {
        this.items = items;
        this.prompt = prompt;
        // A fresh all-false array of the same length, so earlier ticks are dropped and
        // selection[i] always lines up with items[i].
        selection = new boolean[items.length];
        showText(prompt);
    }

    @Override
    public boolean performClick() {
        // The ticks are made on a copy, so closing the dialog without OK changes nothing.
        final boolean[] checked = selection.clone();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(prompt);
        builder.setMultiChoiceItems(items, checked, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                checked[which] = isChecked;
            }
        });
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selection = checked;
                List<Integer> indices = new ArrayList<>();
                List<String> strings = new ArrayList<>();
                // Example: items {"A","B","C"} with A and C ticked give indices [0, 2], strings
                // ["A", "C"] and the text "A, C". With nothing ticked the prompt is shown again
                // and the listener gets two empty lists.
                for (int i = 0; i < items.length; i++) {
                    if (selection[i]) {
                        indices.add(i);
                        strings.add(items[i]);
                    }
                }
                showText(strings.isEmpty() ? prompt : TextUtils.join(", ", strings));
                if (listener != null) {
                    listener.selectedIndices(indices);
                    listener.selectedStrings(strings);
                }
            }
        });
        builder.setNegativeButton("Cancel", null);
        builder.show();
        // Returning true without calling super.performClick keeps the spinner's usual dropdown
        // from opening.
        return true;
    }

    private void showText(String text) {
        simpleAdapter.clear();
        simpleAdapter.add(text);
    }
}
