/*
 * Pairs an integer command code with an optional payload of any type. RemoteCciService serializes
 * the whole object to JSON with Gson and sends it to a CCI.
 */
package com.solvebex.lcc.module_remote.model;

public class RemoteCommand<T> {

    /** 切换摄像头 */
    public static final int COMMAND_CHANGE_CAMERA = 0x01;

    /** 修改音量 */
    public static final int COMMAND_CHANGE_VOLUME = 0x02;

    /**
     * 远程指令，参见<code>COMMAND_*</code>常量
     */
    private int command;

    /**
     * 参数
     */
    private T message;

    public RemoteCommand(int command, T data) {
        this.command = command;
        this.message = data;
    }

    /**
     * Leaves message null, for commands that carry no parameter.
     */
    public RemoteCommand(int command) {
        this.command = command;
    }

    public int getCommand() {
        return command;
    }

    public T getMessage() {
        return message;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    public void setMessage(T message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "RemoteCommand{" +
                "command=" + command +
                ", data=" + message +
                '}';
    }
}
