/*
 * Gives Gson the generic ApiResult<Object> type, captured by subclassing TypeToken, for parsing
 * reset-password responses.
 */
package com.solvebex.elevator;

import com.al.http.bean.ApiResult;
import com.google.gson.reflect.TypeToken;

class ResetPasswordResultType
        extends TypeToken<ApiResult<Object>> {

    private final ForgotPasswordActivity activity;

    ResetPasswordResultType(ForgotPasswordActivity activity) {
        super();

        this.activity = activity;
    }
}
