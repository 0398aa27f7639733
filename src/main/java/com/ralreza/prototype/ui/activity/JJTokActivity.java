package com.ralreza.prototype.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.mapper.LoadMoreEvent;
import com.ralreza.prototype.model.proto.ArticleProtos.Article;
import com.ralreza.prototype.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The video feed of an article list, one article (its redirect) a page, opened at the tapped one.
 * It takes the articles from the list that opened it through LoadMoreEvent: 1 asks for them (2
 * answers), 3 asks for the next page at the last one (4 answers), 5 tells the position it closed at.
 */
public class JJTokActivity extends BaseActivity {
    private static final String ARG_POSITION = "arg_position";

    @Inject
    ActionListener eventBus;

    final List<Article> articles = new ArrayList<>();
    RecyclerView pager;
    int position;
    private boolean requesting;

    public static void start(Activity activity, int position) {
        activity.startActivity(new Intent(activity, JJTokActivity.class).putExtra(ARG_POSITION, position));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = Math.max(0, getIntent().getIntExtra(ARG_POSITION, 0));
        pager = new RecyclerView(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setLayoutManager(new LinearLayoutManager(this));
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new PageAdapter());
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (first >= 0) {
                    showPage(first);
                }
            }
        });
        setContentView(pager);
        eventBus.register(this);
        eventBus.post(new LoadMoreEvent(1));
    }

    /** The page now shown; at the last one the next page of the list is asked for. */
    void showPage(int index) {
        position = index;
        if (index == articles.size() - 1 && !requesting) {
            requesting = true;
            eventBus.post(new LoadMoreEvent(3));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMoreEvent(LoadMoreEvent event) {
        if (event.type == 2) {
            articles.clear();
            articles.addAll(event.articles);
            pager.getAdapter().notifyDataSetChanged();
            pager.scrollToPosition(Math.min(position, Math.max(0, articles.size() - 1)));
        } else if (event.type == 4) {
            requesting = false;
            int start = articles.size();
            articles.addAll(event.articles);
            pager.getAdapter().notifyItemRangeInserted(start, event.articles.size());
        }
    }

    @Override
    public void finish() {
        LoadMoreEvent event = new LoadMoreEvent(5);
        event.position = position;
        eventBus.post(event);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        eventBus.unregister(this);
        super.onDestroy();
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return articles.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout page = new FrameLayout(parent.getContext());
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            VideoView video = new VideoView(parent.getContext());
            video.setOnErrorListener((player, what, extra) -> true); // a video that can't play stays a black page
            page.addView(video, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            TextView title = new TextView(parent.getContext());
            title.setTextColor(Color.WHITE);
            title.setPadding(24, 24, 24, 48);
            page.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {
            FrameLayout page = (FrameLayout) holder.itemView;
            Article article = articles.get(index);
            ((VideoView) page.getChildAt(0)).setVideoPath(article.getRedirect());
            ((TextView) page.getChildAt(1)).setText(article.getTitle());
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            ((VideoView) ((FrameLayout) holder.itemView).getChildAt(0)).start();
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            ((VideoView) ((FrameLayout) holder.itemView).getChildAt(0)).stopPlayback();
        }
    }
}
