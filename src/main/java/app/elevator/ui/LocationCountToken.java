/*
 * Gson type token that keeps the generic type ApiResult<LpmsObjectLocationResult>; it is used to
 * parse the counter-total response.
 */
package app.elevator.ui;

import com.al.http.bean.ApiResult;
import com.google.gson.reflect.TypeToken;
import com.solvebex.lcc.bean.LpmsObjectLocationResult;

class LocationCountToken
        extends TypeToken<ApiResult<LpmsObjectLocationResult>> {
    final ElevatorCountFragment owner;

    LocationCountToken(ElevatorCountFragment owner) {
        this.owner = owner;
    }
}
