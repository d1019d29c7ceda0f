/*
 * Callback that receives either a result string or an error string.
 */
package com.weltetor.loc.transfer.adapter;

public interface ResultListener {

    void onResult(String result);

    void onError(String error);
}
