package com.example.cp89.sport11.api;

/**
 * Result of an ApiClient call. Every method runs on the main thread and does nothing unless
 * overridden; onComplete follows onSuccess or onError.
 */
public abstract class ApiCallback<T> {

    public void onStart() {
    }

    public void onSuccess(T data) {
    }

    public void onError(int code, String msg) {
    }

    public void onComplete() {
    }
}
