/*
 * Keeps the logged-in username in the private "user" preferences through one shared instance. A
 * read before any write gives the empty default.
 */
package com.obdeza.acceptindia.activies.shradperence;

import android.content.Context;

public class SP {

    private static final SP instance = new SP();

    public static SP getInstance() {
        return instance;
    }

    public String getUsername(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("username", "");
    }

    public void setUsername(Context context, String username) {
        // apply() writes to disk in the background, but later reads in the same process already
        // see the new value.
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("username", username).apply();
    }
}
