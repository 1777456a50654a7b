/*
 * Gson type token carrying ApiResult<List<FunctionSystem>>, so LoginActivity can deserialize the
 * user's function-system list with its full nested generic type.
 */
package com.solvebex.elevator;

import com.al.http.bean.ApiResult;
import com.google.gson.reflect.TypeToken;
import com.solvebex.common.bean.FunctionSystem;

import java.util.List;

class FunctionSystemsTypeToken extends TypeToken<ApiResult<List<FunctionSystem>>> {
    final LoginActivity activity;

    FunctionSystemsTypeToken(LoginActivity activity) {
        this.activity = activity;
    }
}
