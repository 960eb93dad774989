package com.bridetia.android.core.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for part of the missing ad SDK (com.bridetia.android), written from its callers in core/
 * (UrlRedirectResolver): the next URL named by a page that redirects in its content
 * (meta refresh or script location), or null when it names none.
 */
public class ContentDecoder {
	private static final Pattern NEXT_URL = Pattern.compile(
			"(?:url=|location(?:\\.href)?\\s*=\\s*)['\"]?([a-z]+://[^'\"\\s>;]+)",
			Pattern.CASE_INSENSITIVE);

	public static String decode(String content) {
		Matcher m = NEXT_URL.matcher(content);
		return m.find() ? m.group(1) : null;
	}
}
