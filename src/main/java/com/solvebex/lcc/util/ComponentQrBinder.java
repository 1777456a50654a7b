/*
 * Splits a slash-separated QR string and shows its first segment as the primary title and its
 * second and third segments joined as the secondary title. A null TextView is skipped, so either
 * title can be left out.
 */
package com.solvebex.lcc.util;

import android.util.Log;
import android.widget.TextView;

public class ComponentQrBinder {

    /**
     * 解析部件 or 零件二维码格式，自动填充到 TextView
     *
     * @param qrCode               二维码字符串
     * @param tvComponentQrPrimary 一级标题
     * @param tvComponentQrSecond  二级标题
     */
    public static void bind(
            String qrCode,
            TextView tvComponentQrPrimary,
            TextView tvComponentQrSecond) {

        // 分割字符串
        String[] parts = qrCode.split("/");

        Log.e("devlog","部件二维码："+qrCode);

        // With four or more segments, everything after the third is not shown; for example
        // "A/B/C/D" gives "A" and "BC".
        if (parts.length >= 4) {
            // 一级标题
            if (tvComponentQrPrimary != null) {
                tvComponentQrPrimary.setText(parts[0]);
            }

            // 二级标题，拼接 parts[1] + parts[2]
            if (tvComponentQrSecond != null) {
                tvComponentQrSecond.setText(parts[1] + parts[2]);
            }
        } else if (parts.length == 3) {
            if (tvComponentQrPrimary != null) {
                tvComponentQrPrimary.setText(parts[0]);
            }
            if (tvComponentQrSecond != null) {
                tvComponentQrSecond.setText(parts[1] + parts[2]);
            }
        } else {
            // 格式不符时显示原始字符串
            if (tvComponentQrPrimary != null) {
                // With fewer than three segments, such as "AB/C", the whole raw string goes to the
                // primary title and the secondary title is left unchanged.
                tvComponentQrPrimary.setText(qrCode);
            }
        }
    }
}
