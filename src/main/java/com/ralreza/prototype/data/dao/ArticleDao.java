/*
 * Declares Room operations on the Article table: a bulk insert that skips rows whose id already
 * exists, an update that returns the changed-row count, and a lookup by id.
 */
package com.ralreza.prototype.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ralreza.prototype.data.Article;

import java.util.List;

@Dao
public interface ArticleDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(List<Article> articles);

    @Update
    int update(Article article);

    @Query("select * from article where id = :aid")
    Article findById(long aid);
}
