/*
 * Sets a TextView's text, using the default_data string when the text is empty or is the word
 * null.
 */
package com.solvebex.lcc.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.solvebex.elevator.R;

public class TextViewUtil {

    /**
     * 设置 null 或者 "null" 值的时候, 使用默认内容
     */
    public static void setTextOrDefault(Context context, TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setText(context.getString(R.string.default_data));
        } else {
            // Trimmed before comparing, so " null " also shows the default; any other text is set
            // untrimmed.
            if ("null".equals(text.trim())) {
                textView.setText(context.getString(R.string.default_data));
            } else {
                textView.setText(text);
            }
        }
    }
}
