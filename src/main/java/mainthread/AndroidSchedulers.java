package mainthread;

import io.reactivex.Scheduler;

/**
 * The RxJava 2 main-thread scheduler, under each name its callers use.
 */
public class AndroidSchedulers {

    public static Scheduler mainThread() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }

    public static Scheduler getMain() {
        return mainThread();
    }

    public static Scheduler get() {
        return mainThread();
    }
}
