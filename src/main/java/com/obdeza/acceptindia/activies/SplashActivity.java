/*
 * Shows a full-screen splash layout, then pauses four seconds on a background thread before
 * choosing the next screen from the username that SP holds. It closes itself afterwards, so Back
 * from the next screen does not return here.
 */
package com.obdeza.acceptindia.activies;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.obdeza.acceptindia.R;
import com.obdeza.acceptindia.activies.shradperence.SP;

public class SplashActivity extends AppCompatActivity {

    private static final int SPLASH_DISPLAY_LENGTH = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The fullscreen flags are set before setContentView, so the layout is drawn without the
        // status bar from its first frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);


        // Wait, then open the dashboard if a user is stored, otherwise the login screen
        Thread timer = new Thread() {
            public void run() {
                try {
                    sleep(4000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {


                    // Being in finally, this choice runs even when the sleep is interrupted, so
                    // the app always moves on.
                    if (!SP.getInstance().getUsername(SplashActivity.this).equalsIgnoreCase("")) {
                        SplashActivity.this.startActivity(new Intent(SplashActivity.this, DashboardActivity.class));
                        // finish() takes the splash off the back stack once the next activity is
                        // started.
                        SplashActivity.this.finish();

                    }else {
                        SplashActivity.this.startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                        SplashActivity.this.finish();

                    }

                }
            }
        };
        timer.start();
    }
}
