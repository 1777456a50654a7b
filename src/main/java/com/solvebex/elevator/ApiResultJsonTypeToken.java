/*
 * Gson type token for parsing ApiResult responses whose data is a JsonObject.
 */
package com.solvebex.elevator;

import com.al.http.bean.ApiResult;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

class ApiResultJsonTypeToken extends TypeToken<ApiResult<JsonObject>> {
}
