/*
 * Like the other callbacks, but its failure method is named onFail.
 */
package com.sdk.poibase.model;

import java.io.IOException;

public interface IHttpListener<T> {
    void onSuccess(T t);

    void onFail(IOException e);
}
