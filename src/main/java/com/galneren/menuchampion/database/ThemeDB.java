/*
 * A Realm model for one stored theme, keyed by the unique string thID, with five more string
 * columns read and written through plain getters and setters.
 */
package com.galneren.menuchampion.database;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class ThemeDB extends RealmObject {

    @PrimaryKey private String thID = "";
    @Required private String name = "";
    @Required private String lTheme = "";
    @Required private String sTheme = "";
    @Required private String createDateTime = "";
    @Required private String theme = "";

    public String getThID() {
        return thID;
    }

    /**
     * On an object that Realm manages, every setter must run inside a write transaction.
     */
    public void setThID(String thID) {
        this.thID = thID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getlTheme() {
        return lTheme;
    }

    public void setlTheme(String lTheme) {
        this.lTheme = lTheme;
    }

    public String getsTheme() {
        return sTheme;
    }

    public void setsTheme(String sTheme) {
        this.sTheme = sTheme;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }
}
