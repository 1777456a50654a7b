/*
 * Saves a user through UserManager, as log-in does, then reads it back through LoginUserStore, and
 * checks that both see the same id.
 */
package helper;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.solvebex.common.bean.LoginUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.UserManager;

/** The parts screen sends its usage edits as the user that log-in saved. */
@RunWith(RobolectricTestRunner.class)
public class LoginUserStoreTest {

    @Test
    public void partsScreenSeesTheUserSavedAtLogin() {
        Application app = RuntimeEnvironment.getApplication();
        LoginUser user = new LoginUser();
        user.setId("u-7");
        UserManager.getInstance(app).saveUser(user);

        // Both singletons are built from the same Application, so the stored "u-7" must come back
        // through the other one.
        assertEquals("u-7", LoginUserStore.getInstance(app).getLoginUser().getId());
    }
}
