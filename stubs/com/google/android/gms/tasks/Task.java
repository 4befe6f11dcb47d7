// Stand-in for Google Play services' Task, which is not served: a task here is already complete
// when it is made, with a result or with the exception it failed with, so continuations and
// listeners run at once.
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<TResult> {

    final TResult result;
    final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public TResult b() {
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    public TResult getResult() {
        return b();
    }

    // The continuation runs whether this task succeeded or failed; what it throws fails the next
    // task, and a null it returns makes the next task succeed with a null result.
    public <TContinuationResult> Task<TContinuationResult> b(Continuation<TResult, Task<TContinuationResult>> continuation) {
        try {
            Task<TContinuationResult> next = continuation.then(this);
            return next != null ? next : Tasks.<TContinuationResult>forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public <TContinuationResult> Task<TContinuationResult> continueWithTask(Continuation<TResult, Task<TContinuationResult>> continuation) {
        return b(continuation);
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(listener);
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return addOnFailureListener(listener);
    }
}
