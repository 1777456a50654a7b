/*
 * Gives Gson the generic type ApiResult<Object> for reading the speed command response.
 */
package app.elevator.ui;

import com.al.http.bean.ApiResult;
import com.google.gson.reflect.TypeToken;

class ResultTypeToken extends TypeToken<ApiResult<Object>> {
    final ControlSpeedFragment outer;

    ResultTypeToken(ControlSpeedFragment fragment) {
        outer = fragment;
    }
}
