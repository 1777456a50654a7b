package initializer;

import android.content.Context;

import com.solvebex.common.bean.AppConfig;

import app.util.AppSettings;

/**
 * Opens the settings the common layer reads before any screen starts.
 */
public class CommonInitializer {

    public void init(Context context, AppConfig config) {
        AppSettings.init(context.getApplicationContext());
    }
}
