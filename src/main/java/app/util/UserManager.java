/*
 * Keeps the logged-in user as a process-wide singleton. It stores the user as JSON under one key
 * in a private preferences file and caches the parsed object in memory. getUser parses the JSON on
 * first use, saveUser updates the cache and writes in the background through apply, and clearUser
 * drops both copies.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.solvebex.common.bean.LoginUser;

public class UserManager {
    private static UserManager instance;
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();
    private LoginUser user;

    private UserManager(Context context) {
        prefs = context.getSharedPreferences("user_manager", Context.MODE_PRIVATE);
    }

    /**
     * Only the context passed on the first call opens the preferences file; later contexts are
     * ignored.
     */
    public static UserManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when nothing has been saved. Once a user is cached, the stored JSON is not read
     * again until clearUser resets the cache.
     */
    public LoginUser getUser() {
        if (user == null) {
            synchronized (this) {
                String strUser = prefs.getString("logged_in_user", null);
                if (user == null && strUser != null) {
                    user = gson.fromJson(strUser, LoginUser.class);
                }
            }
        }
        return user;
    }

    public void saveUser(LoginUser user) {
        // A null user is ignored; clearUser is the way to remove the stored user.
        if (user == null) {
            return;
        }

        this.user = user;
        prefs.edit().putString("logged_in_user", gson.toJson(user)).apply();
    }

    public void clearUser() {
        user = null;
        prefs.edit().remove("logged_in_user").apply();
    }
}
