package com.ralreza.prototype.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A row of table Article (HLDatabase): an article id, its publish time and whether it was read. */
@Entity
public class Article {
    @PrimaryKey
    private final long id;
    private int publishTime;
    private boolean checked;

    public Article(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public int getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(int publishTime) {
        this.publishTime = publishTime;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
