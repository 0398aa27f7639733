/*
 * Supplies Room with the INSERT OR IGNORE statement for Article and binds an article's fields into
 * it. A row whose id already exists is skipped without error rather than replaced.
 */
package com.ralreza.prototype.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.ralreza.prototype.data.Article;

class ArticleInsertAdapter extends EntityInsertionAdapter<Article> {
    final ArticleDaoImpl dao;

    ArticleInsertAdapter(final ArticleDaoImpl dao, final RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `Article`(`id`,`publishTime`,`checked`) VALUES (?,?,?)";
    }

    @Override
    public void bind(final androidx.sqlite.db.SupportSQLiteStatement arg0, final Article arg1) {
        arg0.bindLong(1, arg1.getId());
        arg0.bindLong(2, arg1.getPublishTime());
        final int _tmp;
        // checked is bound as 1 or 0 to fit the INTEGER column.
        _tmp = arg1.isChecked() ? 1 : 0;
        arg0.bindLong(3, (long) _tmp);
    }
}
