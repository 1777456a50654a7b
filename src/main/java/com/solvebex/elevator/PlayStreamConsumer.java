/*
 * Lets a raw Consumer hand each argument, cast to Preview, to
 * RescueTicketDetailActivity.playStream; andThen only passes through to the interface default.
 */
package com.solvebex.elevator;

import com.solvebex.lcc.bean.Preview;


import java.util.function.Consumer;

public final class PlayStreamConsumer implements Consumer {
    @Override
    public final void accept(Object preview) {
        RescueTicketDetailActivity.playStream((Preview) preview);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
