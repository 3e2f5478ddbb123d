/*
 * Static checks on a rank name. Each isX method compares the name for an exact, case-sensitive
 * match with one label, and subStringRankName cuts a label with String.substring.
 */
package com.galneren.menuchampion.helper;

public class CheckBadgeName {

    /**
     * A null rankName throws NullPointerException, because equals is called on it.
     */
    public static boolean isFoodZilla(String rankName) {
        return rankName.equals("The Foodzilla");
    }

    public static boolean isTrophyHunter(String rankName) {
        return rankName.equals("the trophy hunter");
    }

    public static boolean isStraggler(String rankName) {
        return rankName.equals("the Straggler");
    }

    public static boolean isFoodConnoisseur(String rankName) {
        return rankName.equals("the food connoisseur");
    }

    /**
     * Example: start 4 on "The Foodzilla" gives "Foodzilla". A start past the length throws
     * StringIndexOutOfBoundsException.
     */
    public static String subStringRankName(int start, String rankName) {
        return rankName.substring(start);
    }

    public static String subStringRankName(int start, int endIndex, String rankName) {
        return rankName.substring(start, endIndex);
    }

    public boolean isFoodTourism(String rankName) {
        return rankName.equals("the food tourism");
    }
}
