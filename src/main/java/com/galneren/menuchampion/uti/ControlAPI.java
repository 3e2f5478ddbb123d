package com.galneren.menuchampion.uti;

import java.util.Hashtable;
import java.util.Map;

/**
 * Builds the URL of an API call: the base URL, /api/, the key, .php, then the query.
 */
public class ControlAPI {

    public static String getAPIbyRefKey(String refKey, String query) {
        String url = AppConstants.API_BASE_URL + "/api/" + refKey + ".php";
        if (query == null || query.isEmpty()) {
            return url;
        }
        return query.startsWith("?") ? url + query : url + "?" + query;
    }

    public static String getAPIbyRefKey(String refKey, Hashtable<String, Object> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            query.append(query.length() == 0 ? "" : "&").append(entry.getKey()).append("=").append(entry.getValue());
        }
        return getAPIbyRefKey(refKey, query.toString());
    }
}
