/*
 * Stand-in for the app's backend (stubs/server): an error answer {"err":1,"code":code,"content":content}.
 */
package com.zendavia.xingfupl.server;

public class ApiError extends Exception {
    public static final int LOGIN_TIMEOUT = 10207;
    public final int code;

    public ApiError(int code, String content) {
        super(content);
        this.code = code;
    }

    /** A refusal the screens show as a toast (code 1). */
    public ApiError(String content) {
        this(1, content);
    }
}
