/*
 * Declares getter and setter pairs for six String fields of a theme record, which Realm uses to
 * read and write the object's stored values.
 */
package io.realm;

public interface ThemeDBRealmProxyInterface {
    public String realmGet$thID();
    public void realmSet$thID(String value);
    public String realmGet$lTheme();
    public void realmSet$lTheme(String value);
    public String realmGet$sTheme();
    public void realmSet$sTheme(String value);
    public String realmGet$theme();
    public void realmSet$theme(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * The creation date-time is held as a String, not a date type.
     */
    public String realmGet$createDateTime();
    public void realmSet$createDateTime(String value);
}
