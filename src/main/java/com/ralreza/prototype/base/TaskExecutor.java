package com.ralreza.prototype.base;

/** Runs a BaseTask: its database work off the main thread, then its view work on it. */
public interface TaskExecutor {
    void execute(BaseTask task);
}
