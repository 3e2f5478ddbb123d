/*
 * Stand-in for the Facebook servers behind the Facebook Android SDK 4.x (not served here).
 * The SDK stand-in signs in as one test account, read from test-account.properties next to
 * this class (on the class path as com/facebook/test-account.properties).
 */
package com.facebook;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class TestAccount {

    private static TestAccount account;

    private final Map<String, String> fields = new LinkedHashMap<>();
    private final List<Map<String, String>> friends = new ArrayList<>();

    public static synchronized TestAccount get() {
        if (account == null) {
            account = new TestAccount();
        }
        return account;
    }

    private TestAccount() {
        Properties properties = new Properties();
        InputStream in = TestAccount.class.getResourceAsStream("test-account.properties");
        if (in == null) {
            throw new IllegalStateException("com/facebook/test-account.properties is not on the class path");
        }
        try {
            properties.load(in);
            in.close();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read test-account.properties", e);
        }

        for (String name : properties.stringPropertyNames()) {
            if (!name.equals("friends") && !name.startsWith("friend.")) {
                fields.put(name, properties.getProperty(name));
            }
        }

        String friendIds = properties.getProperty("friends", "");
        for (String friendId : friendIds.split(",")) {
            friendId = friendId.trim();
            if (friendId.length() == 0) {
                continue;
            }
            Map<String, String> friend = new LinkedHashMap<>();
            friend.put("id", friendId);
            String prefix = "friend." + friendId + ".";
            for (String name : properties.stringPropertyNames()) {
                if (name.startsWith(prefix)) {
                    friend.put(name.substring(prefix.length()), properties.getProperty(name));
                }
            }
            friends.add(friend);
        }
    }

    public String getId() {
        return fields.get("id");
    }

    /** The account's own fields: id, name, first_name, last_name, email, picture ... */
    public Map<String, String> getFields() {
        return fields;
    }

    /** One map of fields (id first) per friend, in the order of the friends list. */
    public List<Map<String, String>> getFriends() {
        return friends;
    }
}
