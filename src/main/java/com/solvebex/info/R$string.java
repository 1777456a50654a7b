/*
 * Resource id constant for the app_name string; the private constructor prevents instances.
 */
package com.solvebex.info;

public final class R$string {
    // 应用 app_name 显示名称
    public static final int app_name = 2131886165;

    private R$string() {
    }
}
