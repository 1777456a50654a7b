/*
 * Gson type token for ApiResult<LoginUser>, used by LoginActivity to parse the
 * account-and-password login response.
 */
package com.solvebex.elevator;

import com.al.http.bean.ApiResult;
import com.google.gson.reflect.TypeToken;
import com.solvebex.common.bean.LoginUser;

class LoginUserTypeToken extends TypeToken<ApiResult<LoginUser>> {
    final LoginActivity activity;

    LoginUserTypeToken(LoginActivity activity) {
        this.activity = activity;
    }
}
