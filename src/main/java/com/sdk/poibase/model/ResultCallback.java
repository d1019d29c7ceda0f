/*
 * Redeclares ResponseListener's two methods, so one implementation serves both types.
 */
package com.sdk.poibase.model;

import com.sdk.poibase.ResponseListener;

import java.io.IOException;

public interface ResultCallback<T> extends ResponseListener<T> {
    void onSuccess(T t);

    void onFailure(IOException e);
}
