package com.telvolor.smsq;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telvolor.smsq.tools.SPUtils;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** Runs the backend stand-in for a test and waits for the app's answers on the main looper. */
public class TestSupport {
    private static Backend backend;

    /** Serves a copy of the seed on a free port, points the app at it and signs in user 1. */
    public static Backend serve(String seedJson) {
        try {
            File seed = new File(Files.createTempDirectory("seed").toFile(), "seed.json");
            Files.write(seed.toPath(), seedJson.getBytes(StandardCharsets.UTF_8));
            return serve(seed);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static Backend serve(File seed) throws IOException {
        stop();
        backend = new Backend(seed);
        backend.start(0);
        SPUtils.getInstance().put("BaseUrl", backend.url());
        SPUtils.getInstance().put("UserID", 1);
        return backend;
    }

    /** Also lets Butter Knife re-enable clicks, which it does through the main looper. */
    public static void stop() {
        shadowOf(Looper.getMainLooper()).idle();
        if (backend != null) {
            backend.stop();
            backend = null;
        }
    }

    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            pause(20);
        }
    }

    /** Waits until no request is on its way or being answered and every answer has been handled. */
    public static void settle() {
        long start = System.currentTimeMillis();
        do {
            pause(50);
        } while (backend.busy.get() > 0 || System.currentTimeMillis() - Math.max(start, backend.last) < 300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pause(long millis) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
