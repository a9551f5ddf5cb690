/*
 * Robolectric tests of app start-up against the AppDriver server: the launcher's privacy dialog
 * and config caching, the retry offered when config fails, the maintenance screen, forced logout
 * on an unknown token, the tampered-app shutdown and the splash chooser. The server's maintenance,
 * app-code and down modes are switched per test and reset afterwards, and each test first waits
 * until no OkHttp call from earlier is still running.
 */
package com.evsavo.bankdbsapp.activity;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.administrator.login.AdminLoginActivity;
import com.evsavo.bankdbsapp.api.CommonApi;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.dialog.PrivacyDialog;
import com.evsavo.bankdbsapp.testing.AppDriver;
import com.ww.http.OkHttpRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, the maintenance screen, forced logout and the tampered app, the chooser. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /** The server's modes below apply to this test's requests only, not to those still in flight from the last test. */
    @Before
    public void answerEarlierRequests() {
        // Polls the shared OkHttp client's dispatcher until its running-call count is 0, so no
        // earlier request is answered under the mode this test sets.
        AppDriver.waitUntil("earlier requests answered", () -> OkHttpRequest.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
    }

    /**
     * Runs after every test so a failed test cannot leave the server in maintenance, down or with
     * a changed app code.
     */
    @After
    public void resetServer() {
        AppDriver.server().setMaintenance(false);
        AppDriver.server().setAppCode(null);
        AppDriver.server().setDown(false);
    }

    @Test
    public void firstStartReachesTheHomeTabWithTheConfigCached() {
        LauncherActivity launcher = AppDriver.launch();
        PrivacyDialog privacy = AppDriver.dialog(launcher, PrivacyDialog.class);
        assertEquals(AppDriver.call(CommonApi.config()).getString("privacy_text"), ((TextView) privacy.getDialog().findViewById(R.id.txt)).getText().toString());
        // Agreeing to the privacy dialog leads on to MainActivity; its home tab must show the
        // latest label and the config must be cached in BaseApplication.
        MainActivity main = AppDriver.agreeToPrivacy(launcher);
        assertTrue(AppDriver.texts(main.findViewById(R.id.fl_content)).contains("最新"));
        assertNotNull(BaseApplication.getInstance().getConfigBean());
    }

    @Test
    public void leavingTheSplashEarlyOpensNothing() {
        LauncherActivity launcher = AppDriver.launch();
        // Confirms privacy but then leaves the launcher before its delay runs out.
        AppDriver.dialog(launcher, PrivacyDialog.class).getDialog().findViewById(R.id.btn_sure).performClick();
        AppDriver.leave(launcher);
        // Advances time three seconds, past the launcher's wait, so a pending start would have
        // happened.
        AppDriver.pass(Duration.ofSeconds(3));
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void configFailureOffersRetryThenStarts() {
        // With the server down the config request fails and the launcher shows an AlertDialog.
        AppDriver.server().setDown(true);
        LauncherActivity launcher = AppDriver.launch();
        AppDriver.waitUntil("retry dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The server comes back before the retry so the second config request succeeds and the
        // privacy dialog follows.
        AppDriver.server().setDown(false);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.dialog(launcher, PrivacyDialog.class);
    }

    @Test
    public void maintenanceShowsTheScreenWhoseLongPressOpensAdminLogin() {
        AppDriver.server().setMaintenance(true);
        LauncherActivity launcher = AppDriver.launch();
        WHActivity wh = AppDriver.next(launcher, WHActivity.class);
        View go = wh.findViewById(R.id.go);
        long t = SystemClock.uptimeMillis();
        // Sends ACTION_DOWN with no ACTION_UP, so the press is still held when time advances three
        // seconds.
        go.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        AppDriver.pass(Duration.ofSeconds(3));
        // The held press opens the admin login and the maintenance screen finishes.
        AppDriver.next(wh, AdminLoginActivity.class);
        assertTrue(wh.isFinishing());
    }

    @Test
    public void anUnknownTokenLogsTheUserOutAndATamperedAppCloses() {
        UserBean user = AppDriver.newUser("Abc12345");
        MainActivity main = AppDriver.startAs(user);
        // Saves an unknown token locally so the next request is answered as an unknown token.
        user.setApi_token("expired");
        BaseApplication.getInstance().saveUserInfo(user);
        AppDriver.click(main.findViewById(R.id.ll_personal));
        // Delivers the intent MainActivity started to itself, where the failure clears the
        // session.
        AppDriver.deliver(main, main);
        assertFalse(BaseApplication.getInstance().isLogin());

        // A different app code makes the server treat the app as altered on its next request.
        AppDriver.server().setAppCode("another build");
        // The logout above started a new MainActivity, which is used for the next request.
        MainActivity again = AppDriver.next(main, MainActivity.class);
        AppDriver.click(again.findViewById(R.id.ll_section));
        AppDriver.deliver(again, again);
        // Checks the exact message for an altered app, and that the activity finishes.
        assertEquals("app文件被篡改，请重新下载app，或联系开发商", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
    }

    @Test
    public void splashChoosesTheUserSideOrTheAdminLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppDriver.click(splash.findViewById(R.id.btn_user));
        // getNextStartedActivity consumes the intent, so the admin button's intent is the next one
        // checked.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        AppDriver.click(splash.findViewById(R.id.btn_admin));
        assertEquals(AdminLoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
