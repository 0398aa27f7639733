/*
 * Tells Room's open helper how to create, drop and verify the Article schema, and passes create
 * and open events to the callbacks registered on the HLDatabase_Impl it holds. On open, it gives
 * the connection to the database and starts the invalidation tracker before any registered onOpen
 * callback runs, so those callbacks see a database that is ready to use. validateMigration
 * compares the live Article table with the expected columns, keys and indices, and throws on any
 * difference.
 */
package com.ralreza.prototype.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

class ArticleDatabaseCallback extends RoomOpenHelper.Delegate {
    private final HLDatabase_Impl database;

    ArticleDatabaseCallback(final HLDatabase_Impl database, final int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Article` (`id` INTEGER NOT NULL, `publishTime` INTEGER NOT NULL, `checked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written to row 42 is the same one HLDatabase_Impl passes to
        // RoomOpenHelper. Room compares the two on open and rejects a file whose stored hash
        // differs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c00379c7c9aab49231a30ddf52d03b62\")");
    }

    @Override
    public void dropAllTables(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Only Article is dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `Article`");
    }

    @Override
    protected void onCreate(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if(database.callbacks() != null) {
            for (int _i = 0, _size = database.callbacks().size(); _i < _size; _i++) {
                ((RoomDatabase.Callback) database.callbacks().get(_i)).onCreate(_db);
            }
        }
    }

    @Override
    public void onOpen(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        database.open(_db);
        database.initInvalidationTracker(_db);
        if(database.callbacks() != null) {
            for (int _i = 0, _size = database.callbacks().size(); _i < _size; _i++) {
                ((RoomDatabase.Callback) database.callbacks().get(_i)).onOpen(_db);
            }
        }
    }

    @Override
    protected void validateMigration(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsArticle = new HashMap<String, TableInfo.Column>(3);
        // The last Column argument is the primary-key position: 1 makes id the first and only key
        // column, and 0 means the column is not part of the key.
        _columnsArticle.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsArticle.put("publishTime", new TableInfo.Column("publishTime", "INTEGER", true, 0));
        _columnsArticle.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticle = new TableInfo("Article", _columnsArticle, _foreignKeysArticle, _indicesArticle);
        final TableInfo _existingArticle = TableInfo.read(_db, "Article");
        // TableInfo equality covers columns, foreign keys and indices, so a changed column type or
        // an extra index left by a migration also throws here.
        if (!_infoArticle.equals(_existingArticle)) {
            throw new IllegalStateException("Migration didn't properly handle Article(com.ralreza.prototype.data.Article).\n"
                    + " Expected:\n" + _infoArticle + "\n"
                    + " Found:\n" + _existingArticle);
        }
    }
}
