/*
 * Gives Gson the generic ApiResult<Object> type, captured by subclassing TypeToken, for parsing
 * send-security-code responses in ForgotPasswordActivity.
 */
package com.solvebex.elevator;

import com.al.http.bean.ApiResult;
import com.google.gson.reflect.TypeToken;

class SendSecurityCodeResultType
        extends TypeToken<ApiResult<Object>> {

    private final ForgotPasswordActivity activity;

    SendSecurityCodeResultType(ForgotPasswordActivity activity) {
        super();

        this.activity = activity;
    }
}
