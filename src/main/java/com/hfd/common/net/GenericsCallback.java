package com.hfd.common.net;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * Receives a reply as T, read from the subclass's type argument. Both methods run on the main
 * thread.
 */
public abstract class GenericsCallback<T> {
    private final JsonGenericsSerializator mSerializator;

    public GenericsCallback(JsonGenericsSerializator serializator) {
        mSerializator = serializator;
    }

    T parse(String response) {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return mSerializator.transform(response, type);
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
