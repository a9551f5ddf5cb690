/*
 * Checks that a login saved through WWApplication is still there after a simulated process
 * restart, and that saving null logs the user out in a way that also lasts. restart() builds a
 * second application that reads the same stored files the running one wrote.
 */
package mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evsavo.bankdbsapp.bean.user.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = WWApplication.class)
public class WWApplicationTest {

    /**
     * A fresh application on the same files, as after the process restarts.
     */
    private static WWApplication restart() {
        WWApplication app = new WWApplication() {
            {
                // Sharing the running application's base context makes the new instance read the
                // same storage, and onCreate is called after it, as on a real start.
                attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext());
            }
        };
        app.onCreate();
        return app;
    }

    @Test
    public void loginSurvivesRestartUntilSavedNull() {
        UserBean user = new UserBean();
        user.setId("7");
        user.setApi_token("tok-7");
        ((WWApplication) RuntimeEnvironment.getApplication()).saveUserInfo(user);

        WWApplication restarted = restart();
        assertTrue(restarted.isLogin());
        assertEquals("tok-7", restarted.getToken());
        assertEquals("7", ((UserBean) restarted.getUserInfo()).getId());

        restarted.saveUserInfo(null);
        assertFalse(restarted.isLogin());
        assertFalse(restart().isLogin());
    }
}
