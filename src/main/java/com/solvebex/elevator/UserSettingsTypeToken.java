/*
 * Gson type token for ApiResult<JsonObject>, letting LoginActivity read the settings response as
 * raw JSON before picking out userSettings.
 */
package com.solvebex.elevator;

import com.al.http.bean.ApiResult;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

class UserSettingsTypeToken extends TypeToken<ApiResult<JsonObject>> {
    final LoginActivity activity;

    UserSettingsTypeToken(LoginActivity activity) {
        this.activity = activity;
    }
}
