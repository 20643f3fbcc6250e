// Stand-in for Aliyun Sophix (com.taobao.sophix): the manifest's application, which hands the process to its @SophixEntry class.
package com.taobao.sophix;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The entry application is built and attached to the same base context; in onCreate it takes this
 * one's place in the process (ActivityThread, LoadedApk, the context's outer context), shares the
 * activity lifecycle callback list with it (activities created before, or by hosts that keep the
 * manifest's instance, still report to the entry's callbacks), and then runs its onCreate.
 */
public abstract class SophixApplication extends Application {

    private Application real;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            real = entryClass().getDeclaredConstructor().newInstance();
            Method attach = Application.class.getDeclaredMethod("attach", Context.class);
            attach.setAccessible(true);
            attach.invoke(real, base);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot start the @SophixEntry application", e);
        }
    }

    private Class<? extends Application> entryClass() {
        for (Class<?> nested : getClass().getDeclaredClasses()) {
            SophixEntry entry = nested.getAnnotation(SophixEntry.class);
            if (entry != null) return entry.value();
        }
        throw new IllegalStateException(getClass().getName() + " has no nested class with @SophixEntry");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            handOver();
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w("SophixApplication", "application references not replaced", e);
        }
        real.onCreate();
    }

    @SuppressWarnings("unchecked")
    private void handOver() throws ReflectiveOperationException {
        Field callbacks = field(Application.class, "mActivityLifecycleCallbacks");
        List<Object> shared = (List<Object>) callbacks.get(real);
        shared.addAll((List<Object>) callbacks.get(this));
        callbacks.set(this, shared);

        Class<?> threadClass = Class.forName("android.app.ActivityThread");
        Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
        if (thread != null) {
            Field initial = field(threadClass, "mInitialApplication");
            if (initial.get(thread) == this) initial.set(thread, real);
            List<Application> all = (List<Application>) field(threadClass, "mAllApplications").get(thread);
            all.replaceAll(app -> app == this ? real : app);
        }
        Context base = getBaseContext();
        Object loadedApk = field(base.getClass(), "mPackageInfo").get(base);
        if (loadedApk != null) field(loadedApk.getClass(), "mApplication").set(loadedApk, real);
        field(base.getClass(), "mOuterContext").set(base, real);
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
