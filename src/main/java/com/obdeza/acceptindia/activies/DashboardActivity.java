/*
 * Fetches, when the screen opens, the members listed by the portal for the stored username and
 * shows them in a vertical list. A reply that cannot be read as members shows a short toast
 * instead.
 */
package com.obdeza.acceptindia.activies;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obdeza.acceptindia.R;
import com.obdeza.acceptindia.activies.shradperence.SP;
import com.obdeza.acceptindia.adapter.RecycleViewAdapter;
import com.obdeza.acceptindia.model.User;
import com.obdeza.acceptindia.util.API;
import com.obdeza.acceptindia.util.Http;

import java.util.Arrays;

public class DashboardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Uri.encode keeps characters such as & or spaces in the username from breaking the query.
        // A null form makes Http send a request with no body, and the callback runs on the UI
        // thread, so it can touch the list.
        Http.request(this, API.get_data + Uri.encode(SP.getInstance().getUsername(this)), null, reply -> {
            try {
                // No reply (null) or one that is no list of members throws
                recyclerView.setAdapter(new RecycleViewAdapter(this, Arrays.asList(new Gson().fromJson(reply, User[].class))));
            } catch (RuntimeException e) {
                // No adapter is set in this case, so the list stays blank.
                Toast.makeText(this, "Could not load the members", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
