/*
 * Subclasses Gson's TypeToken so the nested type ApiResult<QueryListResult<LpmsComponent>> is kept
 * for parsing the part list response.
 */
package app.elevator.ui;

import com.al.http.bean.ApiResult;
import com.google.gson.reflect.TypeToken;
import com.solvebex.lcc.bean.LpmsComponent;
import com.solvebex.lcc.bean.QueryListResult;

class PartListTypeToken extends TypeToken<ApiResult<QueryListResult<LpmsComponent>>> {
    final PartListFragment outer;

    PartListTypeToken(PartListFragment fragment) {
        outer = fragment;
    }
}
