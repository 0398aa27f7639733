/*
 * Declares the Room database at schema version 1; it holds only the Article table and exposes its
 * DAO.
 */
package com.ralreza.prototype.data.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.ralreza.prototype.data.Article;

@Database(entities = {Article.class}, version = 1)
public abstract class HLDatabase extends RoomDatabase {
  public abstract ArticleDao articleDao();
}
