/*
 * Turns any object into a JSON string through one shared Gson.
 */
package com.hfd.common.net;

import com.google.gson.Gson;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
