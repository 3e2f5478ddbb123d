package com.galneren.menuchampion.helper;

import android.util.Patterns;

public class EmailHelper {

    /**
     * Checks the whole text against the platform's e-mail address pattern, so "a@b.co" passes
     * while "a@b" and "" fail.
     */
    public static boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
