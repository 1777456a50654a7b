package com.solvebex.lcc.rabbitmq;

import android.util.Log;

import com.rabbitmq.client.Recoverable;
import com.rabbitmq.client.RecoveryListener;

/**
 * Attached only to AutorecoveringConnection connections. handleRecoveryStarted and handleRecovery
 * only log, under RabbitMqManager's tag so the lines filter together.
 */
class ReconnectListener implements RecoveryListener {
    final RabbitMqManager manager;

    ReconnectListener(RabbitMqManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleTopologyRecoveryStarted(Recoverable shutdownSignal) {
        RecoveryListener.super.handleTopologyRecoveryStarted(shutdownSignal);
    }

    @Override
    public void handleRecoveryStarted(Recoverable shutdownSignal) {
        String TAG = "RabbitMqManager";
        Log.i(TAG, "正在重连...");
    }

    @Override
    public void handleRecovery(Recoverable shutdownSignal) {
        String TAG = "RabbitMqManager";
        Log.i(TAG, "重连成功");
    }
}
