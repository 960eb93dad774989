package com.bridetia.android.core.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for part of the missing ad SDK (com.bridetia.android), written from its callers in core/
 * (TaskExecutor, ReflectiveCallFactory): calls a public method, inherited ones too, by name.
 */
public class ReflectiveCall {
	private final Object target;
	private final String methodName;
	private final List<Class<?>> types = new ArrayList<Class<?>>();
	private final List<Object> values = new ArrayList<Object>();

	public ReflectiveCall(Object target, String methodName) {
		this.target = target;
		this.methodName = methodName;
	}

	public ReflectiveCall withArgument(Class<?> type, Object value) {
		types.add(type);
		values.add(value);
		return this;
	}

	public Object invoke() throws Exception {
		return target.getClass().getMethod(methodName, types.toArray(new Class<?>[types.size()]))
				.invoke(target, values.toArray());
	}
}
