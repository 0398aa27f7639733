/*
 * Supplies Room with the UPDATE statement for Article, which finds the row by id and rewrites all
 * three columns. OR ABORT makes a constraint violation fail the statement.
 */
package com.ralreza.prototype.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.ralreza.prototype.data.Article;

class ArticleUpdateAdapter extends EntityDeletionOrUpdateAdapter<Article> {
    final ArticleDaoImpl dao;

    ArticleUpdateAdapter(final ArticleDaoImpl dao, final RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `Article` SET `id` = ?,`publishTime` = ?,`checked` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(final androidx.sqlite.db.SupportSQLiteStatement arg0, final Article arg1) {
        arg0.bindLong(1, arg1.getId());
        arg0.bindLong(2, arg1.getPublishTime());
        final int _tmp;
        _tmp = arg1.isChecked() ? 1 : 0;
        arg0.bindLong(3, (long) _tmp);
        // Slot 4 is the WHERE id, so the row is found by the article's own id, and id is rewritten
        // to the same value.
        arg0.bindLong(4, arg1.getId());
    }
}
