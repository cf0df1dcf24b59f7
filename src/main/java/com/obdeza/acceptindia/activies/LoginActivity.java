/*
 * Checks that both fields are filled, then sends them to the portal as a URL-encoded form. Only
 * the exact reply "success" stores the name through SP and opens the dashboard in place of this
 * screen. Any other reply, including none (null), shows a failure toast.
 */
package com.obdeza.acceptindia.activies;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obdeza.acceptindia.R;
import com.obdeza.acceptindia.activies.shradperence.SP;
import com.obdeza.acceptindia.util.API;
import com.obdeza.acceptindia.util.Http;

/** Logs in against the portal. */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        EditText username = findViewById(R.id.username), password = findViewById(R.id.password);
        findViewById(R.id.login).setOnClickListener(v -> {
            String user = username.getText().toString(), pass = password.getText().toString();
            // Empty fields stop here, before any request is sent.
            if (user.isEmpty() || pass.isEmpty()) {
                Toast.makeText(this, "Enter username and password", Toast.LENGTH_SHORT).show();
                return;
            }
            // Encoding each value keeps an & or = inside a password from splitting the form into
            // extra fields.
            Http.request(this, API.login, "username=" + Uri.encode(user) + "&password=" + Uri.encode(pass), reply -> {
                if ("success".equals(reply)) {
                    // The name is saved before the dashboard starts because DashboardActivity
                    // reads it in onCreate to build its request. finish() closes this screen, so
                    // Back does not return to the login.
                    SP.getInstance().setUsername(this, user);
                    startActivity(new Intent(this, DashboardActivity.class));
                    finish();
                } else {
                    Toast.makeText(this, "Login failed", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }
}
