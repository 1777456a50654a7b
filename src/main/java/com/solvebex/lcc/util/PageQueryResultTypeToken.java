/*
 * Captures AlInfo<PageQueryResult<RescueTicket>> as a runtime Type so Gson can parse paged ticket
 * lists.
 */
package com.solvebex.lcc.util;

import com.al.http.bean.AlInfo;
import com.google.common.reflect.TypeToken;
import com.solvebex.lcc.bean.PageQueryResult;
import com.solvebex.lcc.bean.RescueTicket;

class PageQueryResultTypeToken extends TypeToken<AlInfo<PageQueryResult<RescueTicket>>> {
}
