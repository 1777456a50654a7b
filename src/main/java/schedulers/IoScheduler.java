package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The RxJava 2 IO scheduler, under each name its callers use.
 */
public class IoScheduler {

    public static Scheduler get() {
        return Schedulers.io();
    }

    public static Scheduler getIo() {
        return get();
    }

    public static Scheduler io() {
        return get();
    }

    public static Scheduler create() {
        return get();
    }
}
