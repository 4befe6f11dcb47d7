// Stand-in for Google Play services' ResultCallback, which is not served: told a call's result.
package com.google.android.gms.common.api;

public interface ResultCallback<R> {
    void onResult(R result);
}
