/*
 * Supplies the full generic type AlInfo<RescueTicket> so Gson can parse single-ticket responses.
 */
package com.solvebex.lcc.util;

import com.al.http.bean.AlInfo;
import com.google.common.reflect.TypeToken;
import com.solvebex.lcc.bean.RescueTicket;

class RescueTicketTypeToken extends TypeToken<AlInfo<RescueTicket>> {
}
