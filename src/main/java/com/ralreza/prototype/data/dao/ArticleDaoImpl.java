/*
 * Implements ArticleDao directly against a RoomDatabase. Writes go through the insert and update
 * adapters, and each write is wrapped in a transaction. findById binds and runs its own SQL query
 * and maps the first row into an Article. The constructor creates the two adapters once, and every
 * later call reuses them.
 */
package com.ralreza.prototype.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ralreza.prototype.data.Article;

import java.util.List;

public class ArticleDaoImpl implements ArticleDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter insertionAdapter;

    private final EntityDeletionOrUpdateAdapter updateAdapter;

    public ArticleDaoImpl(final RoomDatabase database) {
        this.database = database;
        insertionAdapter = new ArticleInsertAdapter(this, database);
        updateAdapter = new ArticleUpdateAdapter(this, database);
    }

    @Override
    public void insertAll(final List<Article> articles) {
        // The transaction makes the whole list commit or roll back together: if insert throws
        // before setTransactionSuccessful, endTransaction in the finally block rolls everything
        // back.
        database.beginTransaction();
        try {
            insertionAdapter.insert((Iterable) articles);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int update(final Article article) {
        int _total = 0;
        database.beginTransaction();
        try {
            // handle returns how many rows the UPDATE changed. That is 0 when no row has this
            // article's id, and at most 1 otherwise, because id is the table's primary key.
            _total += updateAdapter.handle(article);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Article findById(final long aid) {
        // The statement is acquired with one argument slot and goes back to Room's pool through
        // release() in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from article where id = ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, aid);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfPublishTime = _cursor.getColumnIndexOrThrow("publishTime");
            final int _cursorIndexOfChecked = _cursor.getColumnIndexOrThrow("checked");
            final Article _result;
            // Only the first row is read, and an unknown id yields null rather than an exception.
            if(_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result = new Article(_tmpId);
                final int _tmpPublishTime;
                _tmpPublishTime = _cursor.getInt(_cursorIndexOfPublishTime);
                _result.setPublishTime(_tmpPublishTime);
                final boolean _tmpChecked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfChecked);
                // checked is stored as an INTEGER, so any non-zero value reads as true.
                _tmpChecked = _tmp != 0;
                _result.setChecked(_tmpChecked);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
