/*
 * Gson TypeToken subclass that keeps the generic type ApiResult<LpmsObjectLocationResult>, which
 * requestLocationCounts hands to fromJson.
 */
package com.solvebex.elevator;

import com.al.http.bean.ApiResult;
import com.google.gson.reflect.TypeToken;
import com.solvebex.lcc.bean.LpmsObjectLocationResult;

class LocationResultTypeToken extends TypeToken<ApiResult<LpmsObjectLocationResult>> {
    final LpmsCounterListActivity activity;

    LocationResultTypeToken(LpmsCounterListActivity activity) {
        this.activity = activity;
    }
}
