/*
 * Binding adapter for the font attribute: sets a TextView's typeface from a FontCache lookup by
 * name.
 */
package com.fenrario.instasave.helper;

import android.databinding.BindingAdapter;
import android.widget.TextView;

public class Bindings {

    @BindingAdapter("bind:font")
    public static void setFont(TextView textView, String fontName) {
        textView.setTypeface(FontCache.getInstance().get(fontName));
    }
}
