/*
 * Gson type token for ApiResult responses with untyped data, used when uploading settings.
 */
package com.solvebex.elevator;

import com.al.http.bean.ApiResult;
import com.google.gson.reflect.TypeToken;

class ApiResultObjectTypeToken extends TypeToken<ApiResult<Object>> {
}
