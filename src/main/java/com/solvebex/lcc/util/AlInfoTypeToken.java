/*
 * Captures the generic type AlInfo<?> so Gson can parse a response envelope whose payload is
 * ignored.
 */
package com.solvebex.lcc.util;

import com.al.http.bean.AlInfo;
import com.google.common.reflect.TypeToken;

class AlInfoTypeToken extends TypeToken<AlInfo<?>> {
}
