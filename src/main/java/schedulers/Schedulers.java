package schedulers;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * The RxJava 3 IO scheduler, under each name its callers use.
 */
public class Schedulers {

    public static Scheduler io() {
        return io.reactivex.rxjava3.schedulers.Schedulers.io();
    }

    public static Scheduler background() {
        return io();
    }

    public static Scheduler worker() {
        return io();
    }

    public static Scheduler get() {
        return io();
    }
}
