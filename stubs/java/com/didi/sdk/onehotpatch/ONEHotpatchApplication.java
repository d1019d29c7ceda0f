/* Stand-in for the ONE hotpatch framework's host Application: it creates the Application named by
 * getRealApplicationName() and forwards attachBaseContext and onCreate to it. It loads no patch. */
package com.didi.sdk.onehotpatch;

import android.app.Application;
import android.content.Context;
import java.lang.reflect.Method;

public abstract class ONEHotpatchApplication extends Application {

    private Application realApplication;

    public abstract String getRealApplicationName();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            realApplication = (Application) Class.forName(getRealApplicationName())
                    .getDeclaredConstructor().newInstance();
            Method attach = android.content.ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(realApplication, base);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + getRealApplicationName(), e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        realApplication.onCreate();
    }

    /** The real Application created from getRealApplicationName(). */
    public Application getRealApplication() {
        return realApplication;
    }
}
