package com.ralreza.prototype.base;

import android.os.Handler;
import android.os.Looper;

import com.ralreza.prototype.data.dao.HLDatabase;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The database's task runner: each task's database work runs on one background thread, in
 * order, then its view work on the main thread. A task whose key is still queued is dropped.
 */
public class Dao implements TaskExecutor {
    private final HLDatabase database;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<Object> queued = new HashSet<>();

    public Dao(HLDatabase database) {
        this.database = database;
    }

    @Override
    public void execute(final BaseTask task) {
        final Object key = task.getTaskKey();
        synchronized (queued) {
            if (!queued.add(key)) return;
        }
        executor.execute(() -> {
            try {
                task.markRead(database);
            } finally {
                synchronized (queued) {
                    queued.remove(key);
                }
            }
            main.post(task::refreshAdapterItem);
        });
    }
}
