// Stand-in for Google Play services' PendingResult: play-services-base is served, but its API
// client works only with the Google Play services app, which these machines lack. It is the result
// of a call of the client-based Drive API. The calls here finish before they return, so the
// callback is told the result at once.
package com.google.android.gms.common.api;

public class PendingResult<R extends Result> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(result);
    }
}
