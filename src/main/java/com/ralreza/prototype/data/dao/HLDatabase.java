package com.ralreza.prototype.data.dao;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import com.ralreza.prototype.data.Article;

@Database(entities = {Article.class}, version = 1)
public abstract class HLDatabase extends RoomDatabase {
  public abstract ArticleDao articleDao();
}
