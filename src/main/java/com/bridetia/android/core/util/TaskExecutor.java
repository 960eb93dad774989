/*
 * Starts an AsyncTask from the main thread. On API levels from ICE_CREAM_SANDWICH up it calls
 * executeOnExecutor with THREAD_POOL_EXECUTOR through reflection, so tasks run on the shared pool
 * instead of the default executor. On older levels, or when that reflective call throws, it falls
 * back to execute. A null task or a call from another thread throws before anything starts.
 */
package com.bridetia.android.core.util;

import android.os.AsyncTask;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.concurrent.Executor;

@SuppressWarnings("rawtypes")
public class TaskExecutor {
    public static void executeTask(AsyncTask task, Object... params) {
        if (task == null) {
            throw new IllegalArgumentException(
                    "Unable to execute null AsyncTask.");
        }
        // AsyncTask needs to be started from the main thread; the check makes the violation fail
        // fast with a clear exception.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(
                    "AsyncTask must be executed on the main thread");
        }
        if (SdkVersion.getInstance().isAtLeast(SdkVersion.ICE_CREAM_SANDWICH)) {
            try {
                // The executor field is looked up by name at run time rather than referenced
                // directly.
                Field field = AsyncTask.class
                        .getField("THREAD_POOL_EXECUTOR");
                Executor executor = (Executor) field.get(AsyncTask.class);
                new ReflectiveCall(task, "executeOnExecutor")
                        .withArgument(Executor.class, executor)
                        .withArgument(Object[].class, params)
                        .invoke();
            }
            catch (Exception e) {
                // Unable to use the API.  Fallback to regular AsyncTask.
                task.execute(params);
            }
        }
        else {
            // Older platforms always start the task with plain execute.
            task.execute(params);
        }
    }
}
