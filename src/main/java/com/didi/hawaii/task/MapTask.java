/*
 * Runs doInBackground on one static single-thread executor shared by every MapTask, so tasks run
 * one at a time in the order they were submitted. The result is then posted to the main looper,
 * where onPostExecute runs unless cancel was called before that post ran.
 */
package com.didi.hawaii.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Work done on the map's background thread, its result handed to the main thread (unless cancelled). */
public abstract class MapTask<Params, Progress, Result> {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Volatile because cancel may set it on any thread while the main thread reads it.
     */
    private volatile boolean cancelled;
    private Future<?> future;

    protected abstract Result doInBackground(Params... params);

    protected void onPostExecute(Result result) {
    }

    @SafeVarargs
    public final MapTask<Params, Progress, Result> execute(final Params... params) {
        future = EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                final Result result = doInBackground(params);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!cancelled) {
                            onPostExecute(result);
                        }
                    }
                });
            }
        });
        return this;
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        cancelled = true;
        // Returns true if execute has not been called yet. The flag is set either way, so a result
        // already posted to the main thread is dropped even when the future can no longer be
        // cancelled.
        return future == null || future.cancel(mayInterruptIfRunning);
    }
}
