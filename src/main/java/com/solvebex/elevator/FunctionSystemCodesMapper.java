package com.solvebex.elevator;

import com.solvebex.common.bean.FunctionSystem;

import java.util.List;
import java.util.function.Function;

/**
 * Maps a function system to its function codes (C1001, C1003 ...), which decide the cards and
 * pages a user may use.
 */
public final class FunctionSystemCodesMapper implements Function<FunctionSystem, List<String>> {
    @Override
    public List<String> apply(FunctionSystem system) {
        return system.getFunctions();
    }
}
