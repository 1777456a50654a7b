/*
 * Gson type token for ApiResult<Object>, used to parse the settings-upload reply, whose data
 * LoginActivity ignores.
 */
package com.solvebex.elevator;

import com.al.http.bean.ApiResult;
import com.google.gson.reflect.TypeToken;

class SettingUpdateTypeToken extends TypeToken<ApiResult<Object>> {
    final LoginActivity activity;

    SettingUpdateTypeToken(LoginActivity activity) {
        this.activity = activity;
    }
}
