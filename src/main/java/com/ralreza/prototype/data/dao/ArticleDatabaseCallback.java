package com.ralreza.prototype.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import android.arch.persistence.room.c.b_2;

import java.util.HashMap;
import java.util.HashSet;

class ArticleDatabaseCallback extends RoomOpenHelper.Delegate {
    private final HLDatabase_Impl database;

    ArticleDatabaseCallback(final HLDatabase_Impl database, final int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void a(final a.a.b.a.c_2 _db) {
        _db.f("CREATE TABLE IF NOT EXISTS `Article` (`id` INTEGER NOT NULL, `publishTime` INTEGER NOT NULL, `checked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.f("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.f("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c00379c7c9aab49231a30ddf52d03b62\")");
    }

    @Override
    public void b(final a.a.b.a.c_2 _db) {
        _db.f("DROP TABLE IF EXISTS `Article`");
    }

    @Override
    protected void c(final a.a.b.a.c_2 _db) {
        if(database.h != null) {
            for (int _i = 0, _size = database.h.size(); _i < _size; _i++) {
                ((RoomDatabase.Callback) database.h.get(_i)).a(_db);
            }
        }
    }

    @Override
    public void d(final a.a.b.a.c_2 _db) {
        database.c = _db;
        database.a(_db);
        if(database.h != null) {
            for (int _i = 0, _size = database.h.size(); _i < _size; _i++) {
                ((RoomDatabase.Callback) database.h.get(_i)).b(_db);
            }
        }
    }

    @Override
    protected void e(final a.a.b.a.c_2 _db) {
        final HashMap<String, b_2.a_2> _columnsArticle = new HashMap<String, b_2.a_2>(3);
        _columnsArticle.put("", new b_2.a_2("", "INTEGER", true, 1));
        _columnsArticle.put("publishTime", new b_2.a_2("publishTime", "INTEGER", true, 0));
        _columnsArticle.put("checked", new b_2.a_2("checked", "INTEGER", true, 0));
        final HashSet<b_2.b_3> _foreignKeysArticle = new HashSet<b_2.b_3>(0);
        final HashSet<b_2.d_2> _indicesArticle = new HashSet<b_2.d_2>(0);
        final b_2 _infoArticle = new b_2("Article", _columnsArticle, _foreignKeysArticle, _indicesArticle);
        final b_2 _existingArticle = b_2.a(_db, "Article");
        if (!_infoArticle.equals(_existingArticle)) {
            throw new IllegalStateException("Migration didn't properly handle Article(com.ralreza.prototype.data.Article).\n"
                    + " Expected:\n" + _infoArticle + "\n"
                    + " Found:\n" + _existingArticle);
        }
    }
}
