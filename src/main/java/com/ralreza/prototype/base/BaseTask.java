package com.ralreza.prototype.base;

import com.ralreza.prototype.data.dao.HLDatabase;

/** A piece of database work (marking an article read) and the view work after it; one task per key at a time. */
public abstract class BaseTask {
    protected abstract Object getTaskKey();

    protected abstract void markRead(HLDatabase database);

    protected abstract void refreshAdapterItem();
}
