/*
 * Forwards each proxied call to the wrapped target by reflection.
 */
package com.sdk.poibase;

import com.didichuxing.foundation.rpc.model.RpcObject;
import com.google.gson.Gson;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * 将调用转发给目标对象的 InvocationHandler，返回值固定为 null
 */
public class ProxyInvocationHandler implements InvocationHandler {
    private Object target;

    public ProxyInvocationHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

        // Exceptions thrown by the target arrive wrapped in InvocationTargetException. Because
        // null is returned, proxied methods must return void or a reference type; a primitive
        // return type makes the proxy throw.
        method.invoke(target, args);

        return null;
    }

    private void logArguments(Method method, Object[] args) {
        String methodName = method == null ? null : method.getName();
        int argc = args == null ? 0 : args.length;
        if (argc > 0) {
            Gson gson = new Gson();
            for (int i = 0; i < argc; i++) {
                Object arg = args[i];
                if (arg == null) {
                    continue;
                }
                boolean isRpcObj = arg instanceof RpcObject;
            }
        }
    }

}
