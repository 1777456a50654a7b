/*
 * Gson type token for ApiResult<LoginUser>, used by LoginActivity to parse the phone and
 * security-code login response.
 */
package com.solvebex.elevator;

import com.al.http.bean.ApiResult;
import com.google.gson.reflect.TypeToken;
import com.solvebex.common.bean.LoginUser;

class PhoneLoginTypeToken extends TypeToken<ApiResult<LoginUser>> {
    final LoginActivity activity;

    PhoneLoginTypeToken(LoginActivity activity) {
        this.activity = activity;
    }
}
