/*
 * Predicate telling whether a user's function system unlocks passenger warnings;
 * NotificationHelper accepts the ids AS1002 and AS1003.
 */
package com.solvebex.lcc.util;

import com.solvebex.common.bean.FunctionSystem;

import java.util.function.Predicate;

/**
 * 判断是否为乘客信息对应的
 */
public final class PassengerFunctionFilter implements Predicate<FunctionSystem> {
    @Override
    public boolean test(FunctionSystem fs) {
        return NotificationHelper.isPassengerFunctionSystem(fs);
    }
}
