package com.briviro.channel.game.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.briviro.channel.game.ads.AdManagerImpl;
import com.briviro.channel.game.plugin.impl.AdsImpl;
import com.briviro.channel.game.plugin.impl.GameUnityActivity;
import com.briviro.channel.game.plugin.impl.TDImpl;
import com.briviro.channel.game.privacy.action.FairPrivacyImpl;
import com.briviro.channel.game.privacy.http.GetPrivacyURL;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Shared by the tests: a fresh start of the game (the plugins' singletons live in static
 * fields, which Robolectric keeps from one test to the next), the main looper, and what the
 * code prints.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Clears the singletons and static settings, then launches GameActivity as Android does. */
    public static GameActivity launch() {
        reset();
        // setup() takes the activity through create, start and resume and makes it visible, as a
        // launch by Android would.
        return Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    /**
     * This must name every static the plugins keep. A field added there but left out here carries
     * state from one test into the next. A renamed field makes this throw AssertionError.
     */
    public static void reset() {
        setStatic(GameActivity.class, "mInstance", null);
        setStatic(GameActivity.class, "isFirst", true);
        setStatic(GameUnityActivity.class, "mRl", null);
        setStatic(TDImpl.class, "mInstance", null);
        setStatic(AdsImpl.class, "mInstance", null);
        setStatic(AdsImpl.class, "mBannerLoadState", null);
        // Each test gets its own empty list.
        setStatic(AdsImpl.class, "adTypeList", new ArrayList<>());
        setStatic(AdsImpl.class, "times", 0L);
        setStatic(AdManagerImpl.class, "instance", null);
        setStatic(FairPrivacyImpl.class, "mInstance", null);
        setStatic(GetPrivacyURL.class, "mInstance", null);
    }

    /** A manifest meta-data setting, as the app will read it; null removes it. */
    public static void setMetaData(String key, String value) {
        Bundle metaData = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData;
        metaData.putString(key, value);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most the given seconds. */
    public static boolean waitFor(double seconds, Callable<Boolean> condition) throws Exception {
        // The deadline is wall time, so 2.5 seconds puts the end 2500 ms from now.
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            // Work posted to the main looper runs only here. The check comes after it, so its
            // results are seen on the same pass.
            idle();
            if (condition.call()) {
                return true;
            }
            // The short sleep lets background threads, such as a server request, make progress
            // between passes.
            Thread.sleep(20);
        }
        // Callers assert on false, so a hang fails the test instead of blocking it.
        return false;
    }

    /** What the code prints to standard output while the action runs. */
    public static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush is on so every println reaches the buffer before it is read.
        System.setOut(new PrintStream(buffer, true));
        try {
            action.run();
        } finally {
            // Standard output is restored even when the action throws, so later tests print to the
            // console again.
            System.setOut(out);
        }
        return buffer.toString();
    }

    public static void setStatic(Class<?> type, String name, Object value) {
        setField(type, null, name, value);
    }

    public static void setField(Class<?> type, Object target, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            // A missing or misnamed field fails the test at once instead of leaving stale state.
            throw new AssertionError(e);
        }
    }
}
