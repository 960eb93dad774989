package com.elrotra.util;

import com.garbevan.horsebrowser.util.JSONHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the missing ad SDK (com.elrotra, "ZYA"), written from its callers:
 * JSON mapping, handed on to the app's JSONHelper.
 */
public class JH {

	public static Object parseObject(JSONObject json, Class<?> cls) throws JSONException {
		return JSONHelper.parseObject(json, cls);
	}

	public static String toJSON(Object obj) {
		return JSONHelper.toJSON(obj);
	}
}
