package converter;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The call adapter of the Retrofit interfaces: their methods return RxJava 2 Observables.
 */
public class ConverterFactories {

    public static RxJava2CallAdapterFactory create() {
        return RxJava2CallAdapterFactory.create();
    }

    public static RxJava2CallAdapterFactory getConverterFactory() {
        return create();
    }
}
