package com.sdk.poibase.model;

import java.io.IOException;

public interface ResultCallback<T> {
    void onSuccess(T t);

    void onFailure(IOException e);
}
