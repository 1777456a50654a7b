package com.solvebex.lcc.rabbitmq;

import android.util.Log;

import com.rabbitmq.client.h2_2;
import com.rabbitmq.client.k2_2;

/**
 * Attached only to n_2 connections. b and c only log, under RabbitMqManager's tag so the lines
 * filter together.
 */
class ReconnectListener implements k2_2 {
    final RabbitMqManager manager;

    ReconnectListener(RabbitMqManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(h2_2 shutdownSignal) {
        k2_2.super.a(shutdownSignal);
    }

    @Override
    public void b(h2_2 shutdownSignal) {
        String TAG = "RabbitMqManager";
        Log.i(TAG, "正在重连...");
    }

    @Override
    public void c(h2_2 shutdownSignal) {
        String TAG = "RabbitMqManager";
        Log.i(TAG, "重连成功");
    }
}
