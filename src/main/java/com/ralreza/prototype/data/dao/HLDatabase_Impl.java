/*
 * Concrete Room database that creates one ArticleDaoImpl lazily and plugs ArticleDatabaseCallback
 * into the SQLite open helper. It also exposes RoomDatabase's protected callback list, connection
 * field and tracker setup to that callback. clearAllTables empties Article, then checkpoints and
 * compacts the file.
 */
package com.ralreza.prototype.data.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

public class HLDatabase_Impl extends HLDatabase {
  /**
   * volatile, so the unsynchronized first read in articleDao sees a fully built DAO published by
   * another thread.
   */
  private volatile ArticleDao articleDaoCache;

  @Override
  public ArticleDao articleDao() {
    if (articleDaoCache != null) {
      return articleDaoCache;
    } else {
      // Double-checked locking: the second null test stops two threads that both saw null from
      // each creating a DAO.
      synchronized(this) {
        if(articleDaoCache == null) {
          articleDaoCache = new ArticleDaoImpl(this);
        }
        return articleDaoCache;
      }
    }
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Article`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The FULL checkpoint runs after the transaction ends and copies the write-ahead log into
      // the main file when WAL is in use. VACUUM is skipped while a transaction is still open,
      // because SQLite refuses to run it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "Article");
  }

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new ArticleDatabaseCallback(this, 1), "c00379c7c9aab49231a30ddf52d03b62", "");
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // the open helper's delegate (ArticleDatabaseCallback) reaches RoomDatabase's protected state here
  java.util.List<androidx.room.RoomDatabase.Callback> callbacks() {
    return mCallbacks;
  }

  void open(androidx.sqlite.db.SupportSQLiteDatabase db) {
    mDatabase = db;
  }

  void initInvalidationTracker(androidx.sqlite.db.SupportSQLiteDatabase db) {
    internalInitInvalidationTracker(db);
  }
}
