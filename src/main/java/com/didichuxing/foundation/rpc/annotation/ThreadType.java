package com.didichuxing.foundation.rpc.annotation;

/** Thread a request's callback runs on. */
public enum ThreadType {
    MAIN,
    WORKER
}
