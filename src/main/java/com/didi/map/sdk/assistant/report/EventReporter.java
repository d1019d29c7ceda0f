/*
 * Lazily created singleton that forwards report calls to an EventCallback found through the SPI
 * ServiceLoader; when no implementation is registered, reports are dropped silently.
 */
package com.didi.map.sdk.assistant.report;

import com.didichuxing.foundation.spi.ServiceLoader;

import java.util.Iterator;

public class EventReporter {


    private EventReporter(){
        // the last registered implementation is the one used
        Iterator<EventCallback> iterator = ServiceLoader.load(EventCallback.class).iterator();
        while (iterator.hasNext()){
            callback = iterator.next();
        }
    }

    /**
     * Holder idiom: the JVM initializes Holder, and so builds the instance and runs the service
     * lookup, only once, on the first getInstance call.
     */
    private static final class Holder{

        private static EventReporter instance = new EventReporter();

        public static EventReporter getInstance(){
            return instance;
        }

    }


    public static EventReporter getInstance(){
        return Holder.getInstance();
    }

    private EventCallback callback;

    public void report(String eventName,String property){
        if (null != callback){
            callback.onEvent(eventName,property);
        }
    }
}
