/*
 * Holds one member as Gson fills it from the portal's JSON. The field names, underscores included,
 * must match the JSON keys, and a missing key leaves its field null.
 */
package com.obdeza.acceptindia.model;

public class User {

    private String name, username, phone_no, email, date, status, founder, referral_id, nominee;

    public String getName() { return name; }
    public String getUsername() { return username; }
    public String getPhone_no() { return phone_no; }
    public String getEmail() { return email; }
    public String getDate() { return date; }
    public String getStatus() { return status; }
    public String getFounder() { return founder; }
    public String getReferral_id() { return referral_id; }
    public String getNominee() { return nominee; }
}
