/*
 * Gson type token that keeps the full ApiResult<NewAppVersion> generic type, so LoginActivity can
 * deserialize the app-version response.
 */
package com.solvebex.elevator;

import com.al.http.bean.ApiResult;
import com.google.gson.reflect.TypeToken;
import com.solvebex.common.bean.NewAppVersion;

class AppVersionTypeToken extends TypeToken<ApiResult<NewAppVersion>> {
    final LoginActivity activity;

    AppVersionTypeToken(LoginActivity activity) {
        this.activity = activity;
    }
}
