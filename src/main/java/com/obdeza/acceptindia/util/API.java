package com.obdeza.acceptindia.util;

public class API {
    /**
     * The endpoint URLs below are built from BASE_URL once, at class load. Reassigning BASE_URL
     * later leaves them unchanged.
     */
    public static String BASE_URL = System.getProperty("api.base", "https://portal.example/api/");
    public static String login = BASE_URL + "login.php";
    /**
     * The caller appends the logged-in user's URL-encoded username.
     */
    public static String get_data = BASE_URL + "dashboard.php?username=";
    public static String insert_data = BASE_URL + "insert.php";
}
