package com.obdeza.acceptindia.activies.shradperence;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the logged-in username in SharedPreferences; "" means nobody is logged in.
 */
public class SP {

    private static final SP instance = new SP();

    public static SP getInstance() {
        return instance;
    }

    public String getUsername(Context context) {
        return prefs(context).getString("username", "");
    }

    public void setUsername(Context context, String username) {
        prefs(context).edit().putString("username", username).apply();
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }
}
