/*
 * Gson type token that keeps the generic type ApiResult<ComponentCountResult> so the per-location
 * count response can be parsed.
 */
package app.elevator.ui;

import com.al.http.bean.ApiResult;
import com.google.gson.reflect.TypeToken;
import com.solvebex.lcc.bean.ComponentCountResult;

class ComponentCountToken
        extends TypeToken<ApiResult<ComponentCountResult>> {
    final ElevatorCountFragment owner;

    ComponentCountToken(ElevatorCountFragment owner) {
        this.owner = owner;
    }
}
