package com.fenlerix.reverse.reverseinvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log in, the landing screen, and log out. */
@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest {
    @Before
    public void startWebApi() throws Exception {
        WebApiStub.start();
    }

    @Test
    public void loginOpensLandingWithFirstStoreDetails() {
        LandingActivity landing = AppTestSupport.loginToLanding();
        System.out.println(AppTestSupport.screenText(AppTestSupport.content(landing)));
        assertEquals("ACM0101", ((TextView) landing.findViewById(R.id.txtSelectedStore)).getText().toString());
    }
}
