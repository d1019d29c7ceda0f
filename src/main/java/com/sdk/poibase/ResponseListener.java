/*
 * Success/failure listener; the model package's ResultCallback extends it.
 */
package com.sdk.poibase;

import java.io.IOException;

public interface ResponseListener<T> {
    void onSuccess(T t);

    void onFailure(IOException e);
}
