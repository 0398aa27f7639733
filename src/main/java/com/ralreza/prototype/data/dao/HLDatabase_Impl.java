package com.ralreza.prototype.data.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

public class HLDatabase_Impl extends HLDatabase {
  private volatile ArticleDao articleDaoCache;

  @Override
  public ArticleDao articleDao() {
    if (articleDaoCache != null) {
      return articleDaoCache;
    } else {
      synchronized(this) {
        if(articleDaoCache == null) {
          articleDaoCache = new ArticleDaoImpl(this);
        }
        return articleDaoCache;
      }
    }
  }

  @Override
  public void c() {
    super.a();
    final a.a.b.a.c_2 _db = super.i().c();
    try {
      super.b();
      _db.f("DELETE FROM `Article`");
      super.l();
    } finally {
      super.f();
      _db.h("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.ja()) {
        _db.f("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker e() {
    return new InvalidationTracker(this, "Article");
  }

  @Override
  protected a.a.b.a.d_2 a(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new ArticleDatabaseCallback(this, 1), "", "");
    final a.a.b.a.d_2.b_2 _sqliteConfig = a.a.b.a.d_2.b_2.a(configuration.b).a(configuration.c).a(_openCallback).a();
    final a.a.b.a.d_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }
}
