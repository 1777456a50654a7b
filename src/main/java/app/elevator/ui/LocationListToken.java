/*
 * Gson type token with the same generic type as LocationCountToken; it is used to parse the
 * component-total response.
 */
package app.elevator.ui;

import com.al.http.bean.ApiResult;
import com.google.gson.reflect.TypeToken;
import com.solvebex.lcc.bean.LpmsObjectLocationResult;

class LocationListToken
        extends TypeToken<ApiResult<LpmsObjectLocationResult>> {
    final ElevatorCountFragment owner;

    LocationListToken(ElevatorCountFragment owner) {
        this.owner = owner;
    }
}
