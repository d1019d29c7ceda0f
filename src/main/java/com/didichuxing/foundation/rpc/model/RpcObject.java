package com.didichuxing.foundation.rpc.model;

/** Marks a model sent or received over the rpc layer. */
public interface RpcObject {
}
