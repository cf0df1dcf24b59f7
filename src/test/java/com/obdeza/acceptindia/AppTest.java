package com.obdeza.acceptindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.obdeza.acceptindia.activies.DashboardActivity;
import com.obdeza.acceptindia.activies.LoginActivity;
import com.obdeza.acceptindia.activies.SplashActivity;
import com.obdeza.acceptindia.activies.shradperence.SP;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import portal.PortalStub;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @BeforeClass
    public static void startPortal() throws Exception {
        PortalStub.start();
    }

    /** Idles the UI thread until the background work under test is done, for 10 s at most. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String startedFrom(Activity activity) throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void splashOpensLoginWithoutUserAndDashboardWithOne() throws Exception {
        assertEquals(LoginActivity.class.getName(),
                startedFrom(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        SP.getInstance().setUsername(RuntimeEnvironment.getApplication(), "ravi");
        assertEquals(DashboardActivity.class.getName(),
                startedFrom(Robolectric.buildActivity(SplashActivity.class).setup().get()));
    }

    @Test
    public void loginSendsFilledFieldsAndOpensDashboardOnlyWhenPortalAccepts() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = login.findViewById(R.id.password);
        ((EditText) login.findViewById(R.id.username)).setText("ravi");
        login.findViewById(R.id.login).performClick();
        assertEquals("Enter username and password", ShadowToast.getTextOfLatestToast());

        password.setText("wrong");
        login.findViewById(R.id.login).performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Login failed", ShadowToast.getTextOfLatestToast());
        assertEquals("", SP.getInstance().getUsername(login));
        assertNull(shadowOf(login).getNextStartedActivity());

        password.setText("ravi123");
        login.findViewById(R.id.login).performClick();
        assertEquals(DashboardActivity.class.getName(), startedFrom(login));
        assertEquals("ravi", SP.getInstance().getUsername(login));
    }
}
