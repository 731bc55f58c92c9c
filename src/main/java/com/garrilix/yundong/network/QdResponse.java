/*
 * Exposes the envelope's fields both directly and through getters: getStatus returns the code, and
 * getData and getResult both return the same result.
 */
package com.garrilix.yundong.network;

/**
 * The envelope of every answer of the app's server: {"code": int, "msg": string, "result": T}.
 * Success is code 200.
 */
public class QdResponse<T> {
    public int code;
    public String msg;
    public T result;

    public boolean isSuccess() {
        return code == 200;
    }

    public int getStatus() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return result;
    }

    public T getResult() {
        return result;
    }
}
