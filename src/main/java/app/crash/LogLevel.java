package app.crash;

/**
 * 日志类型
 */
public enum LogLevel {
    /**
     * Nothing is printed at all.
     */
    NONE,
    ONLY_THROWABLE, // 除了 throwable 其它都不打印
    DEFAULT // 默认都打印
}
