/*
 * Gson type token that keeps the generic type ApiResult<QueryListResult<LpmsCounter>> so that
 * fromJson can build the nested response objects.
 */
package app.elevator.ui;

import com.al.http.bean.ApiResult;
import com.google.gson.reflect.TypeToken;
import com.solvebex.lcc.bean.LpmsCounter;
import com.solvebex.lcc.bean.QueryListResult;

class CounterTypeToken extends TypeToken<ApiResult<QueryListResult<LpmsCounter>>> {
    final CounterListFragment fragment;

    CounterTypeToken(CounterListFragment fragment0) {
        super();
        this.fragment = fragment0;
    }
}
