// Stand-in for Android-PickerView's OptionsPickerView: an AlertDialog with one NumberPicker per
// level (labels from toString); confirm hands the chosen positions to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final String title;
    private final OnOptionsSelectListener listener;
    private final OnOptionsSelectChangeListener changeListener;
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener,
                             OnOptionsSelectChangeListener changeListener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
        this.changeListener = changeListener;
    }

    /** options2.get(i) holds the second-level items under options1.get(i). */
    public void setPicker(List<T> options1, List<List<T>> options2) {
        // Only this two-level setPicker exists in the stub, while the library also offers
        // one-level and three-level overloads.
        this.options1 = options1 == null ? Collections.<T>emptyList() : options1;
        this.options2 = options2;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(context);
        final NumberPicker first = wheel(layout, options1);
        final NumberPicker second = options2 == null ? null : wheel(layout, level2(0));
        first.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (second != null) fill(second, level2(newVal));
            changed(first, second);
        });
        if (second != null) second.setOnValueChangedListener((picker, oldVal, newVal) -> changed(first, second));
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null && !options1.isEmpty()) {
                        // The third position is always 0 because the stub builds no third wheel,
                        // whereas the library reports the third wheel's position.
                        listener.onOptionsSelect(first.getValue(), second == null ? 0 : second.getValue(), 0, layout);
                    }
                })
                .show();
    }

    private List<T> level2(int index) {
        List<T> items = index < options2.size() ? options2.get(index) : null;
        return items == null ? Collections.<T>emptyList() : items;
    }

    private void changed(NumberPicker first, NumberPicker second) {
        if (changeListener != null) changeListener.onOptionsSelectChanged(first.getValue(), second == null ? 0 : second.getValue(), 0);
    }

    private NumberPicker wheel(LinearLayout layout, List<T> items) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        fill(picker, items);
        layout.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private void fill(NumberPicker picker, List<T> items) {
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        // Labels come only from toString here, whereas the library's wheel shows getPickerViewText
        // for items that implement IPickerViewData.
        for (int i = 0; i < items.size(); i++) labels[i] = String.valueOf(items.get(i));
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
    }
}
