/*
 * Unlike RxAndroid, which passes each scheduled task through RxJavaPlugins.onSchedule and lets
 * RxAndroidPlugins replace the main-thread scheduler, this stub applies no plugin hooks.
 */
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.concurrent.TimeUnit;

/** Stand-in for RxAndroid's AndroidSchedulers: a Scheduler that runs its work on the main looper. */
public final class AndroidSchedulers {
    private static final Scheduler MAIN_THREAD = new Scheduler() {
        @Override
        public Worker createWorker() {
            return new MainWorker();
        }
    };

    public static Scheduler mainThread() {
        return MAIN_THREAD;
    }

    private static final class MainWorker extends Scheduler.Worker {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private volatile boolean disposed;

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (disposed) {
                return Disposables.disposed();
            }
            Runnable task = () -> {
                if (!disposed) {
                    run.run();
                }
            };
            handler.postAtTime(task, this, android.os.SystemClock.uptimeMillis() + unit.toMillis(delay));
            return Disposables.fromRunnable(() -> handler.removeCallbacks(task));
        }

        @Override
        public void dispose() {
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
