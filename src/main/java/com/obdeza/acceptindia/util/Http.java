package com.obdeza.acceptindia.util;

import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

/**
 * Sends one request on a background thread, a POST when a form is given, and hands the reply
 * body, or null when the request fails, to the UI thread.
 */
public class Http {

    public static void request(final String url, final String form, final Consumer<String> reply) {
        final Handler ui = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String body = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (form != null) {
                    connection.setDoOutput(true);
                    connection.getOutputStream().write(form.getBytes("UTF-8"));
                }
                body = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
            } catch (Exception e) {
                e.printStackTrace();
            }
            final String result = body;
            ui.post(() -> reply.accept(result));
        }).start();
    }
}
