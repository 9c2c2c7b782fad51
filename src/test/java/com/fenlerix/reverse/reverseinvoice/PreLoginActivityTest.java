/*
 * Checks in Robolectric, with the local web API server restarted first, that the app starts
 * through CustomFontApp and that the package's launch intent opens PreLoginActivity showing the
 * login screen.
 */
package com.fenlerix.reverse.reverseinvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher starts through CustomFontApp and shows the login screen. */
@RunWith(RobolectricTestRunner.class)
public class PreLoginActivityTest {
    @Before
    public void startWebApi() throws Exception {
        WebApiStub.start();
    }

    @Test
    public void launcherShowsLoginScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CustomFontApp);
        // Resolving the launch intent through the package manager checks the manifest's launcher
        // entry instead of naming the activity directly.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(PreLoginActivity.class.getName(), launch.getComponent().getClassName());
        PreLoginActivity login = Robolectric.buildActivity(PreLoginActivity.class, launch).setup().get();
        String screen = AppTestSupport.screenText(AppTestSupport.content(login));
        // Setting -Dapp.show=true prints the screen text.
        if (Boolean.getBoolean("app.show")) System.out.println("== PreLoginActivity shows:\n" + screen);
        // The screen text is passed as the message, so a failure shows what was rendered.
        assertTrue(screen, screen.contains("Retailer login") && screen.contains("[User name]") && screen.contains("Login"));
    }
}
