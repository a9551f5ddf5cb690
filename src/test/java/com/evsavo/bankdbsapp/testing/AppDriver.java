package com.evsavo.bankdbsapp.testing;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.fastjson.JSONObject;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.api.AdministratorApi;
import com.evsavo.bankdbsapp.api.CaptchaApi;
import com.evsavo.bankdbsapp.api.CommonApi;
import com.evsavo.bankdbsapp.api.UserApi;
import com.evsavo.bankdbsapp.api.callback.ResponseConvert;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.activity.LauncherActivity;
import com.evsavo.bankdbsapp.activity.MainActivity;
import com.evsavo.bankdbsapp.dialog.PrivacyDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import okhttp3.ResponseBody;
import rx.Observable;

import stubserver.ForumServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app as a user does, against the backend stand-in started once in this JVM. */
public final class AppDriver {
    private static ForumServer server;
    private static int phones;
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    private AppDriver() {
    }

    public static ForumServer server() {
        if (server == null) {
            try {
                server = ForumServer.start(0);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            System.setProperty("bankdbs.api.url", server.baseUrl());
        }
        return server;
    }

    /** Sends one request through the app's own API layer and answers the envelope's data. */
    public static JSONObject call(Observable<ResponseBody> request) {
        return request.map(new ResponseConvert()).toBlocking().first().getData();
    }

    /** One request made as the administrator, logged in for it through the app's API. */
    public static JSONObject asAdmin(Supplier<Observable<ResponseBody>> request) {
        String token = call(AdministratorApi.managerLogin("admin", "Admin123")).getJSONObject("manager").getString("api_token");
        BaseApplication.getInstance().setAdminLoginToken(token);
        try {
            return call(request.get());
        } finally {
            BaseApplication.getInstance().setAdminLoginToken(null);
        }
    }

    /** A new account registered through the app's API with the stand-in's captcha and SMS codes. */
    public static UserBean newUser(String password) {
        String mobile = String.format("139%08d", ++phones);
        server();
        String key = call(CommonApi.getImageCaptcha()).getJSONObject("verify").getString("key");
        call(CaptchaApi.getCaptcha(mobile, server().lastCaptchaCode(), key, "1"));
        UserBean user = call(UserApi.regist(mobile, server().lastSmsCode(mobile), password)).getObject("user", UserBean.class);
        user.setMobile(mobile);
        return user;
    }

    /** The app started as a user who logged in on an earlier run (the user is kept across restarts). */
    public static MainActivity startAs(UserBean user) {
        BaseApplication.getInstance().saveUserInfo(user);
        return startToMain();
    }

    /** Runs the main looper until the condition holds; fails after 20 s. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits as a user does, letting the clock run (the lists' delayed refreshes, layout frames), until the condition holds. */
    public static void settle(String what, BooleanSupplier condition) {
        waitUntil(what, () -> {
            pass(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** Lets delayed messages (such as the splash's 3 s) run. */
    public static void pass(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    /** Starts the launcher as the host does, grants storage and returns it; the config request is sent. */
    public static LauncherActivity launch() {
        server();
        newProcess();
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        CONTROLLERS.put(controller.get(), controller);
        LauncherActivity launcher = controller.get();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        shadowOf(launcher).getNextStartedActivity();
        launcher.onRequestPermissionsResult(shadowOf(launcher).getLastRequestedPermission().requestCode,
                storage, new int[]{0, 0});
        return launcher;
    }

    /** What a user does at the first start: storage granted, privacy agreed, splash waited out. */
    public static MainActivity startToMain() {
        return agreeToPrivacy(launch());
    }

    /** Agrees to the launcher's privacy dialog and waits out the splash. */
    public static MainActivity agreeToPrivacy(LauncherActivity launcher) {
        PrivacyDialog privacy = dialog(launcher, PrivacyDialog.class);
        privacy.getDialog().findViewById(R.id.btn_sure).performClick();
        pass(Duration.ofSeconds(3));
        return next(launcher, MainActivity.class);
    }

    /** The dialog fragment of this class that the activity shows, once it is shown. */
    public static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        waitUntil(type.getSimpleName(), () -> find(activity, type) != null);
        return find(activity, type);
    }

    private static <T extends DialogFragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) return type.cast(f);
        }
        return null;
    }

    /** Builds and shows the activity that the given one started last, as the host would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        waitUntil(type.getSimpleName(), () -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            return i != null && type.getName().equals(i.getComponent().getClassName());
        });
        ActivityController<T> controller = Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup();
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    /** Hands the intent that the given activity started last to a running single-task activity, as the host does. */
    public static void deliver(Activity from, Activity singleTask) {
        waitUntil("an intent for " + singleTask.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        CONTROLLERS.get(singleTask).newIntent(i);
    }

    /** Taps the view and lets what it posts run (ButterKnife re-enables clicks through the looper). */
    public static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible text views below root, one a line. */
    /** The text of the activity's text view of this id. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for this toast, then clears the toasts so that the next wait sees only newer ones. */
    public static void toast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    public static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** Saves what the activity's window shows as a PNG. */
    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** What a new process of the app starts with: no activities held, ButterKnife's click debounce open. */
    private static void newProcess() {
        CONTROLLERS.clear();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // The FileProvider keeps its roots per process; each test has its own files folder.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the program again within the same test as the given user (storage granted and privacy agreed before). */
    public static MainActivity restartAs(UserBean user) {
        BaseApplication.getInstance().saveUserInfo(user);
        newProcess();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        waitUntil("the splash", () -> {
            pass(Duration.ofMillis(500));
            return shadowOf(launcher).peekNextStartedActivity() != null;
        });
        return next(launcher, MainActivity.class);
    }

    /** The user leaves the activity with back: it finishes and the host destroys it. */
    public static void leave(Activity activity) {
        activity.onBackPressed();
        CONTROLLERS.get(activity).pause().stop().destroy();
    }

    /** The screen turns: the host re-creates the activity, which restores its fragments. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T turn(T activity) {
        ActivityController<T> controller = (ActivityController<T>) CONTROLLERS.remove(activity);
        controller.recreate();
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    /** The child has closed: the host hands its result (if it set one) to the activity below, which resumes. */
    public static void back(Activity child, Activity parent) {
        waitUntil(child.getClass().getSimpleName() + " finished", child::isFinishing);
        if (shadowOf(child).getResultIntent() != null) {
            shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        }
        CONTROLLERS.get(parent).pause().resume();
    }
}
