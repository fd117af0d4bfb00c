/*
 * Decides once, when the class loads, whether the Android main looper can be reached. If it can,
 * it builds the shared IMPLEMENTATION, which holds an EventBus main-thread poster and logger. The
 * check uses reflection so the class still loads where android.os.Looper is absent. IMPLEMENTATION
 * is null on every failure path, so callers have to test it before use.
 */
package app.events;


import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public abstract class AndroidComponentsHolder {

    /**
     * Only a subclass can set these, since the class is abstract, and they are fixed once the
     * constructor runs.
     */
    public final MainThreadSupport mainThreadPoster;
    public final Logger errorLogger;

     public AndroidComponentsHolder(MainThreadSupport mainThreadPoster, Logger errorLogger) {
        this.mainThreadPoster = mainThreadPoster;
        this.errorLogger = errorLogger;
    }

    public static final AndroidComponentsHolder IMPLEMENTATION;

    static {
        boolean hasAndroidComponents;
        try {
            Class<?> looperClass = Class.forName("android.os.Looper");
            // getMainLooper is static, so invoke takes null as its receiver. A null looper counts
            // the same as no Android.
            Object mainLooper = looperClass.getDeclaredMethod("getMainLooper").invoke(null);

            hasAndroidComponents = mainLooper != null;
        } catch (ClassNotFoundException exception) {
            //Ignore the exception
            hasAndroidComponents = false;
        }  catch (NoSuchMethodException exception) {
            //Ignore the exception
            hasAndroidComponents = false;
        }catch (IllegalAccessException exception) {
            //Ignore the exception
            hasAndroidComponents = false;
        } catch (InvocationTargetException exception){
            hasAndroidComponents = false;
        }

        if (hasAndroidComponents) {
            AndroidComponentsHolder implementation;
            try {
                // The cast goes through Object so it compiles whatever AndroidComponentsImpl's
                // declared type is. A ClassCastException or any constructor failure is caught
                // below and leaves implementation null.
                implementation = (AndroidComponentsHolder) (Object) AndroidComponentsImpl.class.getConstructor().newInstance();
            } catch (Throwable t) { //NOPMD
                //Ignore the exception
                implementation = null;
            }
            // A static final field must be assigned exactly once on each path, which is why the
            // try result goes through a local first.
            IMPLEMENTATION = implementation;
        } else {
            IMPLEMENTATION = null;
        }
    }


}
