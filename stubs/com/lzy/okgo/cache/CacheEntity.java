// Stand-in for the OkGo HTTP library (com.lzy.net:okgo, not served by any registry): a cached answer.
package com.lzy.okgo.cache;

public class CacheEntity<T> {

    private final T data;

    public CacheEntity(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
