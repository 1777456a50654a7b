package callback;

import com.al.http.bean.ApiResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Base of com.al.http's ProgressSubscriber: observes the ApiResult network.ApiClient delivers.
 */
public abstract class ApiObserver<T> implements Observer<ApiResult<T>> {

    @Override
    public void onSubscribe(Disposable d) {
    }
}
