package com.garbevan.horsebrowser.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model objects to and from JSON, field by field. Dates are written as "yyyy-MM-dd HH:mm:ss"
 * text; when read they may be that text, a "yyyy-MM-dd" text or milliseconds.
 */
public class JSONHelper {

	private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/**
	 * The object's fields (its classes' declared fields, static ones left out) as a JSON object
	 * text; null fields are left out.
	 */
	public static String toJSON(Object object) {
		JSONObject json = new JSONObject();
		try {
			for (Field field : fields(object.getClass())) {
				Object value = field.get(object);
				if (value instanceof Date)
					value = new SimpleDateFormat(DATE_FORMAT, Locale.US).format((Date) value);
				json.put(field.getName(), value);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return json.toString();
	}

	/**
	 * A new cls filled from the JSON keys that match its field names, ignoring case (key VCode
	 * fills field vCode). Fields without a key, or with a null value, keep their defaults.
	 */
	public static <T> T parseObject(JSONObject json, Class<T> cls) throws JSONException {
		Map<String, String> keys = new HashMap<String, String>();
		for (Iterator<String> it = json.keys(); it.hasNext();) {
			String key = it.next();
			keys.put(key.toLowerCase(Locale.US), key);
		}
		try {
			T object = cls.newInstance();
			for (Field field : fields(cls)) {
				String key = keys.get(field.getName().toLowerCase(Locale.US));
				if (key != null && !json.isNull(key))
					field.set(object, value(json, key, field.getType()));
			}
			return object;
		} catch (InstantiationException e) {
			throw new JSONException(e.toString());
		} catch (IllegalAccessException e) {
			throw new JSONException(e.toString());
		}
	}

	private static Object value(JSONObject json, String key, Class<?> type) throws JSONException {
		if (type == int.class || type == Integer.class)
			return json.getInt(key);
		if (type == long.class || type == Long.class)
			return json.getLong(key);
		if (type == boolean.class || type == Boolean.class)
			return json.getBoolean(key);
		if (type == double.class || type == Double.class)
			return json.getDouble(key);
		if (Date.class.isAssignableFrom(type)) {
			Object value = json.get(key);
			long time;
			if (value instanceof Number) {
				time = ((Number) value).longValue();
			} else {
				String text = value.toString();
				try {
					time = new SimpleDateFormat(text.length() > 10 ? DATE_FORMAT : "yyyy-MM-dd",
							Locale.US).parse(text).getTime();
				} catch (ParseException e) {
					throw new JSONException(key + ": " + e.getMessage());
				}
			}
			return type == java.sql.Date.class ? new java.sql.Date(time) : new Date(time);
		}
		return json.getString(key);
	}

	private static List<Field> fields(Class<?> cls) {
		List<Field> list = new ArrayList<Field>();
		for (; cls != null && cls != Object.class; cls = cls.getSuperclass()) {
			for (Field field : cls.getDeclaredFields()) {
				if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
					field.setAccessible(true);
					list.add(field);
				}
			}
		}
		return list;
	}
}
