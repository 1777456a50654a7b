/*
 * Gson type token for ApiResult<Object>, used to parse the send-security-code reply, where only
 * success and code are read.
 */
package com.solvebex.elevator;

import com.al.http.bean.ApiResult;
import com.google.gson.reflect.TypeToken;

class SecurityCodeTypeToken extends TypeToken<ApiResult<Object>> {
    final LoginActivity activity;

    SecurityCodeTypeToken(LoginActivity activity) {
        this.activity = activity;
    }
}
