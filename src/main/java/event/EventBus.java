package event;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The app-wide event bus: what is posted reaches every current subscriber of toObservable().
 */
public class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    private final Subject<AppEvent> subject = PublishSubject.<AppEvent>create().toSerialized();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void post(AppEvent event) {
        subject.onNext(event);
    }

    public Observable<AppEvent> toObservable() {
        return subject;
    }
}
