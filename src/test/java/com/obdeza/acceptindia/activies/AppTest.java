/*
 * Runs the screens under Robolectric against a local portal that is started once for the class.
 * Http answers on a background thread, so each check that needs a reply polls with waitFor. The
 * tests cover which screen the splash opens, the login rules and the dashboard list.
 */
package com.obdeza.acceptindia.activies;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.obdeza.acceptindia.R;
import com.obdeza.acceptindia.activies.shradperence.SP;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import portal.PortalStub;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @BeforeClass
    public static void startPortal() throws Exception {
        PortalStub.start();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 100 times, 100 ms apart, for about 10 seconds in all. On timeout it
        // returns without error, and the next assertion fails.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            // Idling the looper runs the tasks posted to the main looper, such as the reply Http
            // hands back through runOnUiThread.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Waits until the activity has started another one, then takes that intent and returns its
     * target class name.
     */
    private static String started(Activity activity) throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashOpensLoginWithoutUserAndDashboardWithOne() throws Exception {
        assertEquals(LoginActivity.class.getName(), started(Robolectric.setupActivity(SplashActivity.class)));
        // The name is written through the application context. It lands in the same "user"
        // preferences that the activities read.
        SP.getInstance().setUsername(RuntimeEnvironment.getApplication(), "ravi");
        assertEquals(DashboardActivity.class.getName(), started(Robolectric.setupActivity(SplashActivity.class)));
    }

    @Test
    public void loginOpensDashboardOnlyWhenPortalAccepts() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        EditText password = login.findViewById(R.id.password);
        ((EditText) login.findViewById(R.id.username)).setText("ravi");
        login.findViewById(R.id.login).performClick();
        // Only the username is filled, so the click stops before any request and the toast appears
        // at once.
        assertEquals("Enter username and password", ShadowToast.getTextOfLatestToast());

        password.setText("wrong");
        login.findViewById(R.id.login).performClick();
        // The first toast came from the empty-field check, so the second one is the portal's
        // answer to the wrong password.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Login failed", ShadowToast.getTextOfLatestToast());
        // A refused login leaves the stored name at its empty default.
        assertEquals("", SP.getInstance().getUsername(login));
        assertNull(shadowOf(login).getNextStartedActivity());

        password.setText("ravi123");
        login.findViewById(R.id.login).performClick();
        assertEquals(DashboardActivity.class.getName(), started(login));
        assertEquals("ravi", SP.getInstance().getUsername(login));
    }

    @Test
    public void dashboardShowsHeaderThenEachMemberTheUserReferred() throws Exception {
        SP.getInstance().setUsername(RuntimeEnvironment.getApplication(), "ravi");
        RecyclerView table = Robolectric.setupActivity(DashboardActivity.class).findViewById(R.id.recyclerView);
        waitFor(() -> table.getAdapter() != null);
        // Laying out the list in a 2000 by 2000 area makes RecyclerView create its item views.
        // Without it, getChildCount would be 0.
        table.layout(0, 0, 2000, 2000);
        // The test expects a header row reading Name, followed by the two members the portal lists
        // for ravi.
        String[] names = {"Name", "Asha Rao", "Vikram Singh"};
        assertEquals(3, table.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ((TextView) table.getChildAt(i).findViewById(R.id.txtName)).getText());
        }
    }
}
