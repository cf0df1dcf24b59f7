package com.obdeza.acceptindia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.obdeza.acceptindia.activies.DashboardActivity;
import com.obdeza.acceptindia.activies.LoginActivity;
import com.obdeza.acceptindia.activies.SplashActivity;
import com.obdeza.acceptindia.activies.shradperence.SP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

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
}
