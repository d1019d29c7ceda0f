package com.didi.map.sug.net;

import com.didichuxing.foundation.rpc.RpcService;

/** Callback of a sug request: the parsed answer or the failure. */
public interface RequestCallback<T> extends RpcService.Callback<T> {
}
