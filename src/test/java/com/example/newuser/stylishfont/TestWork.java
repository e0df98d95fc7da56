/*
 * Resets static fields by reflection so that each test starts from fresh singletons. init also
 * runs WorkManager's initializer against the current test's context.
 */
package com.example.newuser.stylishfont;

import android.content.Context;

import androidx.core.content.FileProvider;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerInitializer;

import com.example.newuser.stylishfont.database.AppDatabase;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.Robolectric;

/**
 * Plays the host's part for the app's background pieces. Robolectric does not create the
 * manifest's content providers, so WorkManagerInitializer is created here as the device would;
 * statics that outlive Robolectric's per-test Application (WorkManagerImpl's, AppDatabase's
 * instance, FileProvider's folders) are forgotten first.
 */
public final class TestWork {
    public static WorkManager init(Context context) throws ReflectiveOperationException {
        // The previous test's instance and delegate are cleared first, so the initializer creates
        // a new WorkManager instead of reusing one tied to an old Application.
        forget(WorkManagerImpl.class, "sDefaultInstance");
        WorkManagerImpl.setDelegate(null);
        forgetAppDatabase();
        // The initializer is created under the package name plus ".workmanager-init" authority.
        // After it runs, getInstance returns the manager it set up.
        Robolectric.setupContentProvider(
                WorkManagerInitializer.class, context.getPackageName() + ".workmanager-init");
        return WorkManager.getInstance(context);
    }

    /** Makes the next AppDatabase.getInstance open the current test's database. */
    public static void forgetAppDatabase() throws ReflectiveOperationException {
        forget(AppDatabase.class, "instance");
    }

    /** FileProvider keeps each authority's folders, and each test has its own temporary ones. */
    public static void forgetFileProviderPaths() throws ReflectiveOperationException {
        // The cache is cleared rather than set to null, because FileProvider keeps using the same
        // map object.
        Field f = FileProvider.class.getDeclaredField("sCache");
        f.setAccessible(true);
        ((Map<?, ?>) f.get(null)).clear();
    }

    private static void forget(Class<?> owner, String field) throws ReflectiveOperationException {
        Field f = owner.getDeclaredField(field);
        f.setAccessible(true);
        // Passing null as the instance works only for a static field. If the name is wrong, the
        // call throws NoSuchFieldException, which reaches the caller as a
        // ReflectiveOperationException.
        f.set(null, null);
    }

    private TestWork() {}
}
