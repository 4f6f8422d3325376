// Stand-in for Android-PickerView's OptionsPickerBuilder: makes an OptionsPickerView (a dialog
// with one NumberPicker per level).
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private OnOptionsSelectChangeListener changeListener;
    private String title;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener changeListener) {
        this.changeListener = changeListener;
        return this;
    }

    /**
     * Only the title and the two listeners reach the view, whereas the library's builder also
     * carries colours, text sizes and cyclic settings.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, title, listener, changeListener);
    }
}
