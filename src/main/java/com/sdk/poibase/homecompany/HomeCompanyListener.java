/*
 * Callback through which a batch home and company update reports either a response or an
 * IOException.
 */
package com.sdk.poibase.homecompany;

import java.io.IOException;

public interface HomeCompanyListener {
    void onSuccess(HomeCompanyResponse response);
    void onFailure(IOException e);
}
