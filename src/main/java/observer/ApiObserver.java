package observer;

import io.reactivex.Observer;

/**
 * Base of the observers of the Retrofit interfaces' answers (api.ApiService, api.BindDeviceApi).
 */
public abstract class ApiObserver<T> implements Observer<T> {
}
