/*
 * Checks that IdleWorker runs its task once the 3000 ms backup delay passes on the main looper,
 * and that stop before then prevents the run. Robolectric's idleFor advances the looper clock
 * without real waiting.
 */
package com.didi.sdk.foundation.push.didi.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IdleWorkerTest {

    @Test
    public void taskRunsAfterTheBackupDelayWhenNoIdleCameAndNotWhenStopped() {
        AtomicInteger runs = new AtomicInteger();
        new IdleWorker(runs::incrementAndGet, 3000L).start();
        // After 2 of the 3 seconds the task must not have run yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, runs.get());
        // At 4 seconds, past the 3000 ms delay, the task has run once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, runs.get());

        // Reuses the same counter, so the count staying at 1 shows the stopped worker never ran.
        IdleWorker stopped = new IdleWorker(runs::incrementAndGet, 3000L);
        stopped.start();
        stopped.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, runs.get());
    }
}
