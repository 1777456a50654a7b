/*
 * Gson TypeToken subclass that keeps the nested generic type
 * ApiResult<QueryListResult<LpmsCounter>>, which requestCounterDetail hands to fromJson.
 */
package com.solvebex.elevator;

import com.al.http.bean.ApiResult;
import com.google.gson.reflect.TypeToken;
import com.solvebex.lcc.bean.LpmsCounter;
import com.solvebex.lcc.bean.QueryListResult;

class CounterListTypeToken extends TypeToken<ApiResult<QueryListResult<LpmsCounter>>> {
    final LpmsCounterQuantityActivity activity;

    CounterListTypeToken(LpmsCounterQuantityActivity activity) {
        this.activity = activity;
    }
}
