package base;

import android.app.Application;

/**
 * Application base of the app; the app's own start-up runs in the subclass's onCreate.
 */
public class BaseApplication extends Application {
}
