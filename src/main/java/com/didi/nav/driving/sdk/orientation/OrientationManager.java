/*
 * Shares one orientation source among callbacks: it listens both to the device rotation angle and
 * to the orientation sensor, smooths the sensor azimuth, corrects it for landscape rotation and
 * passes it to every registered callback. Sensors run only while at least one callback is
 * registered, so adding the first callback starts them and removing the last one stops them.
 * onOrientationChanged stores the rotation angle, and onSensorChanged reads it later, so the two
 * listeners share that field.
 */
package com.didi.nav.driving.sdk.orientation;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import com.peltelin.driver.util.SystemServices;

import java.util.ArrayList;
import java.util.List;

/**
 * 方向
 *
 */
public class OrientationManager extends OrientationEventListener implements SensorEventListener {

    /**
     * Single shared instance; destroy resets it so the next getInstance builds a new one.
     */
    private static OrientationManager instance;
    private List<OrientationCallback> listeners=new ArrayList<>();
    /**
     * Previous smoothed azimuth, starting at 0, used both for the jump check and for the average.
     */
    private float lastAzimuth;
    private Context context=null;
    /**
     * Last known device rotation in degrees; unknown readings never overwrite it.
     */
    private int orientation;

    private OrientationManager(Context context){
        super(context,SensorManager.SENSOR_DELAY_NORMAL);
        this.context=context;
    }

    /**
     * The context passed on later calls is ignored until destroy clears the instance.
     */
    public static OrientationManager getInstance(Context context){
        if(instance==null) {
            instance = new OrientationManager(context);
        }
        return instance;
    }

    public void destroy(){
        listeners.clear();
        try{
            disable();

            SensorManager sm=(SensorManager)SystemServices.getService(context,Context.SENSOR_SERVICE);
            List<Sensor> list = sm.getSensorList(Sensor.TYPE_ORIENTATION);
            if(!list.isEmpty()) {
                sm.unregisterListener(this);
            }
        }catch (Exception e){}
        context=null;
        instance=null;
    }

    public void addListener(OrientationCallback listener){
        if(!listeners.contains(listener)){
            listeners.add(listener);
            // Only the first listener turns on the rotation listener and the sensor registration;
            // later ones just join the list. Exceptions while registering are swallowed, and the
            // listener stays added.
            if(listeners.size()==1){
                try{
                    enable();

                    SensorManager sm=(SensorManager)SystemServices.getService(context,Context.SENSOR_SERVICE);
                    List<Sensor> list = sm.getSensorList(Sensor.TYPE_ORIENTATION);
                    if(!list.isEmpty()) {
                        Sensor sensor=list.get(0);
                        sm.registerListener(this,sensor,SensorManager.SENSOR_DELAY_UI);
                    }
                }catch (Exception e){}
            }
        }
    }

    public void removeListener(OrientationCallback listener){
        if(listeners.contains(listener)){
            listeners.remove(listener);
            // Sensors stay on until the last listener leaves; removing an unknown listener changes
            // nothing.
            if(listeners.isEmpty()){
                try{
                    disable();

                    SensorManager sm=(SensorManager)SystemServices.getService(context,Context.SENSOR_SERVICE);
                    List<Sensor> list = sm.getSensorList(Sensor.TYPE_ORIENTATION);
                    if(!list.isEmpty()) {
                        sm.unregisterListener(this);
                    }
                }catch (Exception e){}
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ORIENTATION) {
            return;
        }

        float azimuth = event.values[0];
        float pitch  = event.values[1];
        float roll  = event.values[2];

        // A zero azimuth is dropped without changing the baseline.
        if(azimuth==0){
            return;
        }
        // A change over 30 degrees becomes the new baseline but is not reported; e.g. 100 then 140
        // drops 140, and a following 142 averages to 141. Crossing north, 355 to 5, differs by 350
        // and counts as a jump too.
        if(Math.abs(lastAzimuth-azimuth)>30){
            lastAzimuth=azimuth;
            return;
        }
        // Averages with the previous value, e.g. 100 and 110 give 105, which also becomes the next
        // baseline.
        azimuth=(azimuth+lastAzimuth)/2;
        lastAzimuth=azimuth;

        boolean isLandscape=false;
        try {
            isLandscape = context.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE;
        }catch (Exception e){}
        int orientation=this.orientation;
        try {
            // 横屏时按屏幕旋转角度修正方位角
            if (isLandscape) {
                // Rotation from 46 to 135 degrees adds 270, 136 to 225 adds 180, and 226 to 314
                // adds 90; other angles leave the azimuth unchanged. E.g. azimuth 100 at rotation
                // 90 gives 370 % 360 = 10.
                if (orientation > 45 && orientation <= 135) {
                    azimuth = (azimuth + 270) % 360;
                } else if (orientation > 135 && orientation <= 225) {
                    azimuth = (azimuth + 180) % 360;
                } else if (orientation > 225 && orientation < 315) {
                    azimuth = (azimuth + 90) % 360;
                }
            }
        }catch (OutOfMemoryError | ArrayIndexOutOfBoundsException e){
        }

        try {
            // Iterates over a copy so a callback can add or remove listeners during delivery; null
            // entries are skipped.
            List<OrientationCallback> handlers = new ArrayList<>(listeners);
            for (OrientationCallback handler : handlers) {
                if (handler == null) {
                    continue;
                }
                handler.onOrientation(azimuth, pitch, roll);
            }
        }catch (OutOfMemoryError | ArrayIndexOutOfBoundsException e){
        }
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // OrientationEventListener reports a negative value when the angle is unknown, e.g. with
        // the device lying flat; those calls keep the previous angle.
        if(orientation>=0){
            this.orientation=orientation;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}
}
