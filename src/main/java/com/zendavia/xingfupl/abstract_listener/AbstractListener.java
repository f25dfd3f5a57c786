package com.zendavia.xingfupl.abstract_listener;

/**
 * Callback from a model to its screen. Every method is empty, so a screen overrides only the ones it
 * needs. T is the type of the result handed to onSuccess(T).
 */
public class AbstractListener<T> {

    /**
     * Called before a request starts.
     */
    public void onStart() {
    }

    /**
     * Called on success when there is no result to hand over.
     */
    public void onSuccess() {
    }

    /**
     * Called on success with the parsed result.
     */
    public void onSuccess(T result) {
    }

    /**
     * Called with the text to show when the request failed.
     */
    public void onError(String message) {
    }

    /**
     * Called when the login is missing or has expired; message is the text to show.
     */
    public void onLogout(String message) {
    }
}
