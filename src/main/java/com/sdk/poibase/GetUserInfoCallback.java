/*
 * Lets the host supply the uid, token and user id on demand.
 */
package com.sdk.poibase;

public interface GetUserInfoCallback {
    String getUid();

    String getToken();

    String getUserId();
}
