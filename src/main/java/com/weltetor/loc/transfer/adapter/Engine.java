/*
 * Contract for a pluggable engine, marked as a service-provider interface, that is started and
 * stopped with an optional int code and string map and reports through three listener types.
 */
package com.weltetor.loc.transfer.adapter;

import java.util.Map;

@com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
public interface Engine {


    void start();

    void stop();

    void start(int code);

    void start(int code, Map<String, String> param);

    void stop(int code, Map<String, String> param);

    void register(EventCallback callback);

    void unregister(EventCallback callback);

    public void register(SessionListener callback);

    public void unregister(SessionListener callback);

    void register(ResultListener callback);
}
