/*
 * Gson type token carrying ApiResult<ErrorCodeTokens>, so LoginActivity can deserialize the
 * error-code response with its generic type intact.
 */
package com.solvebex.elevator;

import com.al.http.bean.ApiResult;
import com.google.gson.reflect.TypeToken;
import com.solvebex.common.bean.ErrorCodeTokens;

class ErrorCodeTypeToken extends TypeToken<ApiResult<ErrorCodeTokens>> {
    final LoginActivity activity;

    ErrorCodeTypeToken(LoginActivity activity) {
        this.activity = activity;
    }
}
