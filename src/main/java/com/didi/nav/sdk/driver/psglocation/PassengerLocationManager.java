/*
 * Polls passenger locations on a background HandlerThread and hands each result to the main
 * thread. pollTask reads the passengers from the source, passes them to the fetcher, and then
 * reposts itself after the interval. The fetcher's result goes to mainHandler as a message, which
 * stores it in locations and passes it to the callback. The volatile stopped flag is shared by the
 * caller, the poll thread and the fetch callbacks, so stop() drops results that arrive later. Set
 * the source, interval and callback before start(), since the first poll runs at once.
 */
package com.didi.nav.sdk.driver.psglocation;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.didi.nav.sdk.common.utils.NavLog;
import com.didichuxing.map.maprouter.sdk.base.PassengerInfo;

import java.util.List;

public final class PassengerLocationManager implements PassengerLocationApi {
    private static final String TAG = "PassengerLocationManager";
    private com.didi.nav.sdk.driver.psglocation.request.PassengerLocationFetcher locator;
    private PassengerSource passengerSource;
    private long intervalSeconds;
    private HandlerThread handlerThread;
    private Handler handler;
    /**
     * Written by start and stop on the caller's thread, and read by pollTask on the poll thread
     * and in the fetch callbacks.
     */
    private volatile boolean stopped = false;
    private LocationCallback callback;
    private List<PassengerInfo> locations;

    private static final int MSG_PASSENGER_LOCATION = 900 ;
    /**
     * Bound to the main looper, so locations is assigned and the callback runs on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg == null) {
                return;
            }
            switch (msg.what) {
                case MSG_PASSENGER_LOCATION:
                    NavLog.log(TAG," handler message callback") ;
                    // Each result replaces the previous list rather than merging with it.
                    locations = (List<PassengerInfo>) msg.obj ;
                    if(callback != null){
                        callback.onLocations(locations);
                    }
                    break;
            }
        }
    };

    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            // Checked first, so a run that was queued before stop() does nothing.
            if (stopped) {
                return;
            }
            NavLog.log(TAG,",PassengerLocationRunnable loop start ");
            if(locator != null){
                List<PassengerInfo> data = null ;
                // Without a source, the fetcher receives null as the passenger list.
                if(passengerSource != null){
                    data = passengerSource.getPassengers();
                }
                locator.fetch(data, new com.didi.nav.sdk.driver.psglocation.request.PassengerLocationFetcher.Callback() {
                    @Override
                    public void onResult(List<PassengerInfo> res) {
                        // A result that arrives after stop() is dropped.
                        if(stopped){
                            return;
                        }
                        NavLog.log(TAG," getPassengerLocation success ");
                        // A null result sends no message, so the previous locations stay.
                        // mainHandler is null after release().
                        if(mainHandler != null && res != null){
                            Message msg = mainHandler.obtainMessage();
                            msg.what = MSG_PASSENGER_LOCATION;
                            msg.obj = res ;
                            mainHandler.sendMessage(msg);
                        }
                    }
                });
            }
            // Reposts regardless of whether the fetch has answered, so polls do not wait for each
            // other. An interval of 5 seconds gives a delay of 5 * 1000 = 5000 ms. After stop()
            // the handler is null and the loop ends.
            if (handler != null) {
                try {
                    handler.postDelayed(this, intervalSeconds * 1000);
                } catch (Exception e) {
                    //no op
                }
            }
        }
    };

    public PassengerLocationManager(Context context){
        this.locator = new com.didi.nav.sdk.driver.psglocation.request.DefaultPassengerLocationFetcher(context);
    }

    @Override
    public void setPassengerSource(PassengerSource source) {
        this.passengerSource = source ;
    }

    @Override
    public void setInterval(long intervalSeconds) {
        this.intervalSeconds = intervalSeconds ;
    }

    @Override
    public void start() {
        NavLog.log(TAG," PassengerLocationRunnable start ");
        // Calling start again while polling is running does nothing. After stop() clears
        // handlerThread, start builds a new thread.
        if(handlerThread == null){
            stopped = false ;
            handlerThread = new HandlerThread("psg-location-runnable");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
            // The first poll is posted without delay, and later polls follow at the interval.
            handler.post(pollTask);
        }
    }

    @Override
    public void stop() {
        NavLog.log(TAG," PassengerLocationRunnable  stop ");
        // Setting the flag before tearing down makes pending runs and in-flight results a no-op.
        stopped = true ;
        if(handlerThread != null){
            handlerThread.quit();
            handlerThread = null ;
        }
        if (handler != null) {
            handler.removeCallbacks(pollTask);
            handler = null ;
        }
    }

    @Override
    public void release() {
        // Also removes queued results, so the callback gets nothing that was fetched before
        // release.
        stop();
        locations = null ;
        passengerSource = null ;
        if(mainHandler != null){
            mainHandler.removeMessages(MSG_PASSENGER_LOCATION);
            mainHandler = null ;
        }
    }

    @Override
    public void setCallback(LocationCallback callback) {
        this.callback = callback ;
    }

    /**
     * Returns the last delivered list, or null before the first result and after release().
     */
    public List<PassengerInfo> getLocations(){
        return locations ;
    }

    @Override
    public void pause(){
        NavLog.log(TAG," PassengerLocationRunnable  pause ");
        if (handler != null) {
            handler.removeCallbacks(pollTask);
        }
    }

    @Override
    public void resume(){
        NavLog.log(TAG," PassengerLocationRunnable  resume ");
        // Polls immediately, and the loop continues from there. Does nothing unless started.
        if (handler != null) {
            handler.post(pollTask);
        }
    }
}
