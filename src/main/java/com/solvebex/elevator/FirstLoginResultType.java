package com.solvebex.elevator;

import com.al.http.bean.ApiResult;
import com.google.gson.reflect.TypeToken;

// Captures the generic type of the first-login response.
class FirstLoginResultType extends TypeToken<ApiResult<Object>> {
    final FirstLoginActivity activity;

    /**
     * Instantiated as a subclass so getType() yields ApiResult<Object> for Gson.
     */
    FirstLoginResultType(FirstLoginActivity activity) {
        this.activity = activity;
    }
}
