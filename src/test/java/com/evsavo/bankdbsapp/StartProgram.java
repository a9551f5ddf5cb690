package com.evsavo.bankdbsapp;

import com.evsavo.bankdbsapp.activity.MainActivity;
import com.evsavo.bankdbsapp.testing.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The README's start command: the app under Robolectric against the backend stand-in, from the
 * launcher to the home tab as a user gets there at the first start. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {
    @Test
    public void start() throws Exception {
        MainActivity main = AppDriver.startToMain();
        AppDriver.pass(java.time.Duration.ofSeconds(1));
        System.out.println("== " + main.getClass().getSimpleName() + " ==\n" + AppDriver.texts(main.getWindow().getDecorView()));
        File shot = new File("target/screenshot-main.png");
        AppDriver.screenshot(main, shot);
        System.out.println("screenshot: " + shot.getAbsolutePath());
    }
}
