/*
 * Predicate for function systems that unlock MCU alarm notifications, delegating to
 * NotificationHelper, which accepts only the id AS1002.
 */
package com.solvebex.lcc.util;

import com.solvebex.common.bean.FunctionSystem;

import java.util.function.Predicate;

/**
 * 判断是否为C6对应的
 */
public final class McuFunctionFilter implements Predicate<FunctionSystem> {
    @Override
    public boolean test(FunctionSystem fs) {
        return NotificationHelper.isMcuFunctionSystem(fs);
    }
}
