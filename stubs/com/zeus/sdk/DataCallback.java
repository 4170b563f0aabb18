// Stand-in for the platform's DataCallback: how an answer of the platform's server comes back.
package com.zeus.sdk;

public interface DataCallback<T> {
    void onFailed(int errorCode, String msg);

    void onSuccess(T data);
}
