/*
 * Keeps one process-wide instance holding the UserManager and reads the saved login user from it.
 */
package helper;

import android.content.Context;

import com.solvebex.common.bean.LoginUser;

import app.util.UserManager;

/**
 * Reads the user that log-in saved through UserManager.
 */
public class LoginUserStore {
    private static LoginUserStore instance;
    private final UserManager userManager;

    private LoginUserStore(Context context) {
        userManager = UserManager.getInstance(context);
    }

    /**
     * The Context from the first call builds the instance, and later calls ignore theirs.
     * synchronized lets concurrent first calls create only one instance.
     */
    public static synchronized LoginUserStore getInstance(Context context) {
        if (instance == null) {
            instance = new LoginUserStore(context);
        }
        return instance;
    }

    public LoginUser getLoginUser() {
        return userManager.getUser();
    }
}
