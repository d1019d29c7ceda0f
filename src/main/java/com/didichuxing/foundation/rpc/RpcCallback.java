package com.didichuxing.foundation.rpc;

/** Callbacks of {@link RpcRequest} calls. */
public interface RpcCallback {

    /** Gets the answer's text (or the failure). */
    interface Callback extends RpcService.Callback<Object> {
    }
}
