/*
 * Gson type token that captures ApiResult<Object> so the generic type survives at runtime.
 */
package com.solvebex.lcc.util;

import com.al.http.bean.ApiResult;
import com.google.gson.reflect.TypeToken;

class ApiResultTypeToken extends TypeToken<ApiResult<Object>> {
    ApiResultTypeToken(ElevatorCaller caller) {
        super();
    }
}
