// Stand-in for uTakePhoto (com.sl.utakephoto), which the package registry does not serve.
// Only the members the app calls or implements are present.
package com.sl.utakephoto.exception;

/** Why taking or picking a picture failed. */
public class TakeException extends Exception {

    public TakeException(String message) {
        super(message);
    }
}
