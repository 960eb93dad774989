/*
 * Builds ReflectiveCall objects through a replaceable static instance, so a subclass assigned to
 * instance can change how they are created.
 */
package com.bridetia.android.core.util;

public class ReflectiveCallFactory {

    protected static ReflectiveCallFactory instance = new ReflectiveCallFactory();
    
    public static ReflectiveCall create(Object target, String methodName) {
        return instance.createTask(target, methodName);
    }
    
    protected ReflectiveCall createTask(Object target, String methodName) {
        return new ReflectiveCall(target, methodName);
    }
    
}
