// Stand-in for Google Play services' Tasks, which is not served: makes tasks that are already
// complete, and joins tasks.
package com.google.android.gms.tasks;

public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        return new Task<>(null, e);
    }

    // Succeeds when every task succeeded, else fails with the first failure.
    public static Task<Void> a(Task<?>... tasks) {
        for (Task<?> task : tasks) {
            if (task.exception != null) {
                return forException(task.exception);
            }
        }
        return forResult(null);
    }

    public static Task<Void> whenAll(Task<?>... tasks) {
        return a(tasks);
    }
}
