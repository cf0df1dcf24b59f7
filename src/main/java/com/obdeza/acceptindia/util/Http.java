package com.obdeza.acceptindia.util;

import android.app.Activity;

import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

/** Sends a request (a POST when a form is given) off the UI thread; hands its reply, or null, back. */
public class Http {

    public static void request(Activity activity, String url, String form, Consumer<String> reply) {
        new Thread(() -> {
            String body = null;
            try {
                // Without setDoOutput this is a GET; enabling it turns an HTTP connection into a
                // POST.
                var connection = new URL(url).openConnection();
                if (form != null) {
                    connection.setDoOutput(true);
                    connection.getOutputStream().write(form.getBytes());
                }
                // The \A delimiter reads the whole stream as one token. An empty body throws, so
                // the reply is null.
                body = new Scanner(connection.getInputStream()).useDelimiter("\\A").next();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String result = body;
            // The callback runs once on the UI thread, even after a caught exception.
            activity.runOnUiThread(() -> reply.accept(result));
        }).start();
    }
}
