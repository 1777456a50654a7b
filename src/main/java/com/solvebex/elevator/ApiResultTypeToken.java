/*
 * Captures ApiResult<Object> as a Gson type token so JSON bodies parse into that generic result.
 */
package com.solvebex.elevator;

import com.al.http.bean.ApiResult;
import com.google.gson.reflect.TypeToken;

class ApiResultTypeToken extends TypeToken<ApiResult<Object>> {

    final PairGtIotEleActivity activity;

    ApiResultTypeToken(PairGtIotEleActivity activity) {
        this.activity = activity;
    }

}
