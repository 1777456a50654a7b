/*
 * Gson type token for parsing JSON as ApiResult with untyped data.
 */
package app.elevator.ui;

import com.al.http.bean.ApiResult;
import com.google.gson.reflect.TypeToken;

class ApiResultTypeToken extends TypeToken<ApiResult<Object>> {
}
