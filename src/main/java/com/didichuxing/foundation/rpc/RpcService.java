package com.didichuxing.foundation.rpc;

import java.io.IOException;

/** An rpc api interface; {@link RpcServiceFactory#newRpcService} implements it over http. */
public interface RpcService {

    interface Callback<T> {
        void onSuccess(T value);

        void onFailure(IOException e);
    }
}
