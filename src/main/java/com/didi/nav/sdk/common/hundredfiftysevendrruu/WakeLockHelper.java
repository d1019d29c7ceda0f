/*
 * Keeps one process-wide helper that wakes the screen: a bright-screen wake lock, taken through
 * acquire and freed through release, and a keyguard lock that wakeUpScreen disables when the
 * screen is off. The wake lock is created once in the constructor. destroy re-enables the keyguard
 * and clears the instance, so the next getInstance builds a new helper.
 */
package com.didi.nav.sdk.common.hundredfiftysevendrruu;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import com.peltelin.driver.util.SystemServices;

public class WakeLockHelper {

    private static WakeLockHelper instance;
    private Context context;
    private PowerManager.WakeLock wakeLock=null;
    private KeyguardManager.KeyguardLock keyguardLock=null;

    private WakeLockHelper(Context context){
        this.context=context;
        PowerManager pm = (PowerManager)SystemServices.getService(context,Context.POWER_SERVICE);
        if(pm!=null) {
            // The flags keep the screen bright, turn it on when the lock is acquired, and keep it
            // on briefly after release.
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "WakeLock");
        }
    }

    public static synchronized WakeLockHelper getInstance(Context context){
        if(instance==null) {
            // Stores the application context, so the shared instance does not hold the caller's
            // own context.
            instance = new WakeLockHelper(context.getApplicationContext());
        }
        return instance;
    }

    public void wakeUpScreen(){
        // When the screen is already on nothing happens; otherwise only the keyguard is disabled
        // and the wake lock is left as it is.
        if(isScreenOn()){
            return;
        }
        disableKeyguard();
    }

    public void acquire(){
        // The isHeld checks limit the lock to one hold at a time, since a wake lock counts
        // repeated acquires.
        if(wakeLock!=null && !wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    public void release(){
        if(wakeLock!=null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    public boolean isScreenOn(){
        PowerManager pm = (PowerManager)SystemServices.getService(context,Context.POWER_SERVICE);
        return pm != null && pm.isScreenOn();
    }

    private void disableKeyguard(){
        KeyguardManager km = (KeyguardManager) SystemServices.getService(context,Context.KEYGUARD_SERVICE);
        if(km != null) {
            //Motorola - Charge
            //Samsung - Charge
            String keyguard;
            // The tag is chosen by manufacturer prefix; the lock is created once and reused on
            // later calls.
            if(Build.MANUFACTURER.toLowerCase().startsWith("moto")
                    || Build.MANUFACTURER.toLowerCase().startsWith("samsung")){
                keyguard="Charge";
            }else{
                keyguard="Tag For Debug";
            }
            if(keyguardLock==null) {
                keyguardLock = km.newKeyguardLock(keyguard);
            }
            keyguardLock.disableKeyguard();
        }
    }

    public void destroy(){
        if(keyguardLock!=null) {
            keyguardLock.reenableKeyguard();
            keyguardLock = null;
        }
        if(context!=null) {
            context = null;
        }
        if(instance!=null) {
            instance = null;
        }
    }
}
