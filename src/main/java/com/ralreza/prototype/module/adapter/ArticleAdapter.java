package com.ralreza.prototype.module.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralreza.adv.hhz.R;
import com.ralreza.prototype.base.BaseTask;
import com.ralreza.prototype.base.TaskExecutor;
import com.ralreza.prototype.data.dao.ArticleDao;
import com.ralreza.prototype.data.dao.HLDatabase;
import com.ralreza.prototype.model.proto.ArticleProtos.Article;
import com.ralreza.prototype.model.proto.ArticleProtos.DisplayOptions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The rows of an article list and, when shown, a footer. Each article it is given is stored in
 * database-hl (once; a stored row keeps its read flag), and rows of read articles show greyed.
 * A tap on a row or on one of its share buttons (f, w, share; each tagged with the article) goes
 * to the listener.
 */
public class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final TaskExecutor taskExecutor;
    private final View.OnClickListener listener;
    private final List<Article> items = new ArrayList<>();
    private final Set<Long> readIds = new HashSet<>();
    private boolean footer;
    private String footerText;

    public ArticleAdapter(TaskExecutor taskExecutor, DisplayOptions.DisplayType displayType,
                          View.OnClickListener listener, View header) {
        this.taskExecutor = taskExecutor;
        this.listener = listener;
    }

    public List<Article> getItems() {
        return items;
    }

    public void setItems(List<Article> articles) {
        items.clear();
        items.addAll(articles);
        store(articles);
    }

    public void addItems(List<Article> articles, boolean addHeader) {
        items.addAll(articles);
        store(articles);
    }

    public void showNewItems(List<Article> articles, boolean showAxis) {
        items.addAll(0, articles);
        store(articles);
    }

    public void refreshItem(Article article) {
        readIds.add(article.getId());
        int index = items.indexOf(article);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    public void showFooter() {
        footer = true;
        notifyDataSetChanged();
    }

    public void hideFooter() {
        footer = false;
        notifyDataSetChanged();
    }

    public void showFooterText(String tip) {
        footerText = tip;
        showFooter();
    }

    public void hideFooterText() {
        footerText = null;
        notifyDataSetChanged();
    }

    private void store(List<Article> articles) {
        notifyDataSetChanged();
        taskExecutor.execute(new StoreTask(new ArrayList<>(articles)));
    }

    @Override
    public int getItemCount() {
        return items.size() + (footer ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = new TextView(parent.getContext());
            view.setPadding(0, 24, 0, 24);
            ((TextView) view).setGravity(android.view.Gravity.CENTER);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_proto_article, parent, false);
            view.setOnClickListener(listener);
            view.findViewById(R.id.f).setOnClickListener(listener);
            view.findViewById(R.id.w).setOnClickListener(listener);
            view.findViewById(R.id.share).setOnClickListener(listener);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        if (position >= items.size()) {
            ((TextView) view).setText(footerText == null ? "…" : footerText);
            return;
        }
        Article article = items.get(position);
        TextView title = view.findViewById(R.id.title);
        title.setText(article.getTitle());
        title.setTextColor(readIds.contains(article.getId()) ? Color.GRAY : Color.BLACK);
        view.setTag(article);
        view.findViewById(R.id.f).setTag(article);
        view.findViewById(R.id.w).setTag(article);
        view.findViewById(R.id.share).setTag(article);
    }

    /** Stores the articles not yet stored and reads back which of them were read. */
    private class StoreTask extends BaseTask {
        private final List<Article> articles;
        private final Set<Long> read = new HashSet<>();

        StoreTask(List<Article> articles) {
            this.articles = articles;
        }

        @Override
        protected Object getTaskKey() {
            return articles;
        }

        @Override
        protected void markRead(HLDatabase database) {
            ArticleDao dao = database.articleDao();
            List<com.ralreza.prototype.data.Article> rows = new ArrayList<>();
            for (Article article : articles) {
                rows.add(new com.ralreza.prototype.data.Article(article.getId()));
            }
            dao.insertAll(rows);
            for (Article article : articles) {
                com.ralreza.prototype.data.Article row = dao.findById(article.getId());
                if (row != null && row.isChecked()) {
                    read.add(article.getId());
                }
            }
        }

        @Override
        protected void refreshAdapterItem() {
            readIds.addAll(read);
            notifyDataSetChanged();
        }
    }
}
