/*
 * Drives the article search page: it reuses the base article list as the result area, and
 * surrounds it with search history, hot keywords and suggested keywords. onCreateView moves the
 * base list container into the search layout, and onViewCreated wires the listeners, loads the
 * saved history and asks the presenter for hot keywords. performSearch shows the result area,
 * starts the presenter search and moves the keyword to the front of a history capped at four
 * entries, then saves it. The presenter reports back through the SearchView callbacks, which fill
 * the adapters or show empty and error states.
 */
package com.ralreza.prototype.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ralreza.adv.hhz.R;
import com.ralreza.library.utils.AppUtils;
import com.ralreza.library.widget.HLButton;
import com.ralreza.library.widget.HLEditText;
import com.ralreza.library.widget.HLGridLayout;
import com.ralreza.library.widget.HLImageView;
import com.ralreza.library.widget.HLLinearLayout;
import com.ralreza.library.widget.HLTextView;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.Navigator;
import com.ralreza.prototype.model.proto.ArticleProtos;
import com.ralreza.prototype.data.proto.RouteProtos;
import com.ralreza.prototype.exception.ExceptionMessages;
import com.ralreza.prototype.mvp.presenter.SearchPresenter;
import com.ralreza.prototype.mvp.view.SearchView;

import dagger.android.support.AndroidSupportInjection;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

/**
 * <p> 搜索页
 *  搜索历史、联想关键词、热门搜索和搜索结果文章列表
 */

public class SearchFragment extends BaseArticleListFragment implements SearchView {

    private final String TAG = "SearchFragment";

    @BindView(R.id.history_layout)
    View historyLayout;
    @BindView(R.id.histories)
    HLGridLayout historyView; // history

    @BindView(R.id.most_search_layout)
    View mostSearchLayout;

    @BindView(R.id.most_search)
    RecyclerView mostSearchView; // 最多搜索词

    @BindView(R.id.search_bar)
    HLEditText searchBarView; // 搜索栏

    @BindView(R.id.keywords)
    RecyclerView keywordListView;

    @BindView(R.id.calendar)
    HLImageView calendarView;

    @BindView(R.id.action)
    HLButton actionButton;

    /**
     * The base list container, moved into the search layout by onCreateView; its visibility tells
     * whether results are on screen, and performSearch and onBackPressed toggle it.
     */
    ViewGroup searchContainer;

    /**
     * Newest first and index-aligned with the children of historyView, so position i in the list
     * is child i in the grid; performSearch keeps it to four entries.
     */
    List<String> searchHistory;

    private MostSearchAdapter mostSearchAdapter;
    KeywordAdapter keywordAdapter;
    com.bigkoo.pickerview.view.TimePickerView presenterHolder;

    /**
     * Supplies the saved history on view creation and receives the updated list after every
     * search.
     */
    @Inject
    AccountProvider historyStore;

    @Inject
    SearchPresenter searchPresenter;

    @Inject
    Navigator injectedService;

    /**
     * Holds the one-time "tip_calender" flag that decides between the calendar tip and the delayed
     * search bar task.
     */
    @Inject
    lib.image.cache.core.ImageConfig preferences;

    /**
     * Kept as a field so the instance registered on the search bar in onViewCreated stays the same
     * object.
     */
    final TextWatcher textWatcher = new SearchTextWatcher(this);

    /**
     * 事件点击
     */
    final View.OnClickListener clickListener = new SearchClickListener(this);


    /**
     * Handles three outcomes: results, no results, or an error; hideHUD runs at the end in every
     * case to close the HUD opened by performSearch.
     */
    @Override
    public void onSearchResult(List<ArticleProtos.Article> articles, Exception exception) {

        if (exception == null) {
            if (articles == null || articles.size() == 0) {
                // 没有搜索到数据
                showEmptyState(R.drawable.img_search, R.string.layout_empty_text7);
            } else {
                setArticles(articles);
            }
        } else if (exception instanceof UnknownHostException) {
            showNetworkError();
        } else {
            showEmptyState(R.drawable.img_refresh, R.string.layout_empty_text5);
            ExceptionMessages.showError(getContext(), exception);
        }

        hideHUD();
    }


    /**
     * The route is stored as its serialized bytes under "arg_route"; a null route leaves the
     * arguments bundle empty.
     */
    public static SearchFragment newInstance(RouteProtos.Route route) {
        Bundle bundle = new Bundle();
        if (route != null) {
            bundle.putSerializable("arg_route", route.toByteArray());
        }
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        // Injection happens before super.onAttach, so the injected fields are set before any later
        // lifecycle callback reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    /**
     * 返回时先隐藏搜索结果容器，再隐藏联想关键词列表
     */
    @Override
    public boolean onBackPressed() {
        // Returns true when back was consumed: first it closes the results and clears the search
        // bar, then the suggestions list, and only then lets back through.
        if (searchContainer.getVisibility() != View.GONE) {
            searchContainer.setVisibility(View.GONE);
            searchBarView.setText(null);
            return true;
        } else if (keywordListView.getVisibility() != View.GONE) {
            keywordListView.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Takes the base list layout, detaches its first child, puts it full-size into the
     * list_content frame of the search layout, and inserts that layout as the first child of the
     * original root.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // 标准列表
        ViewGroup contentView = (HLLinearLayout) super.onCreateView(inflater, container, savedInstanceState);
        // 获取 列表容器， 从标准的结构中分离
        searchContainer = (ViewGroup) contentView.getChildAt(0);
        // A view must leave its parent before addView can attach it elsewhere; otherwise Android
        // throws IllegalStateException.
        contentView.removeView(searchContainer);
        // Results stay hidden until performSearch has a keyword.
        searchContainer.setVisibility(View.GONE);
        // 搜索页布局
        ViewGroup actionView = (HLLinearLayout) inflater.inflate(R.layout.fragment_search, contentView, false);
        FrameLayout listContainer = actionView.findViewById(R.id.list_content);
        // 把列表容器添加到搜索页布局
        listContainer.addView(searchContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        contentView.addView(actionView, 0);

        return contentView;
    }

    @Override
    protected boolean canSwipeBack() {
        return true;
    }

    @Override
    public void onDestroyView() {
        AppUtils.hideSoftInput(getView());
        searchPresenter.destroy();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-up paging is turned off here, although loadNextPage is still routed to the
        // presenter.
        refreshLayout.setEnableLoadMore(false);
        view.findViewById(R.id.action).setOnClickListener(clickListener);
        view.findViewById(R.id.clear).setOnClickListener(clickListener);
        view.findViewById(R.id.calendar).setOnClickListener(clickListener);

        // 输入法动作 和 输入变化 事件
        searchBarView.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchBarView.addTextChangedListener(textWatcher);

        // 搜索历史 加载
        searchHistory = historyStore.getSearchHistory();
        // A missing history becomes an empty list, so performSearch can always add to it.
        if (searchHistory != null) {
            int count = searchHistory.size();
            // Each entry is inserted at its own index, keeping child i of historyView aligned with
            // entry i of searchHistory.
            for (int i = 0; i < count; i++) {
                addHistoryView(i, searchHistory.get(i));
            }
        } else {
            searchHistory = new ArrayList<>();
        }

        // 热门搜索词
        mostSearchAdapter = new MostSearchAdapter(clickListener);
        mostSearchView.setAdapter(mostSearchAdapter);

        // 联想关键词
        keywordAdapter = new KeywordAdapter(clickListener);
        keywordListView.setAdapter(keywordAdapter);

        // The view is attached before loadHotKeywords so the result has a view to call back.
        searchPresenter.attachView(this);
        searchPresenter.loadHotKeywords();

        // 首次进入时 显示日历提示，之后只在延时后执行
        if (preferences.getBoolean("tip_calender", true)) {
            final ViewTreeObserver vto = calendarView.getViewTreeObserver();
            // The layout listener is added only while the observer is still alive.
            if (vto.isAlive()) {//监听视图树中全局布局情况改变
                vto.addOnGlobalLayoutListener(new CalendarTipLayoutListener(this));
            }
            preferences.putBoolean("tip_calender", false);
        } else {
            searchBarView.postDelayed(new SearchBarDelayedTask(this), 300);
        }
    }

    @Override
    public void loadNextPage() {
        // Passes null instead of a keyword, both here and in reloadData.
        searchPresenter.search(null);
    }

    @Override
    void reloadData() {
        searchPresenter.search(null);
    }

    /**
     * Left empty: the first page is only requested through performSearch.
     */
    @Override
    void loadFirstPage() {

    }

    final void performSearch(String keyword) {
        // Null or empty keywords are ignored entirely, without a HUD or a history change.
        if (!TextUtils.isEmpty(keyword)) {
            AppUtils.hideSoftInput(getView());
            showHUD();
            // 搜索的时候 让出 容器所在
            searchContainer.setVisibility(View.VISIBLE);
            keywordListView.setVisibility(View.GONE);
            hideEmptyView();
            // 关键字进行搜索
            searchPresenter.search(keyword);

            // 查找存在的关键字 index
            int index = -1;
            int length = searchHistory.size();
            for (int i = 0; i < length; i++) {
                if (searchHistory.get(i).equals(keyword)) {
                    index = i;
                    break;
                }
            }

            // 存在 搜索 词
            if (index != -1) {
                // Moves the entry to the front. Example: with history [a,b,c,d], searching c finds
                // index 2, so the list becomes [c,a,b,d] and grid child 2 moves to position 0.
                String copy = searchHistory.remove(index);
                searchHistory.add(0, copy);

                HLTextView view = (HLTextView) historyView.getChildAt(index);
                historyView.removeViewAt(index);
                view.setText(keyword);
                historyView.addView(view, 0);
            } else {
                // New keyword. Example: with [a,b,c,d], searching e gives [e,a,b,c,d], then index
                // 4 is removed, leaving [e,a,b,c]; addHistoryView drops the fifth grid child the
                // same way.
                searchHistory.add(0, keyword);
                if (searchHistory.size() > 4) {
                    // 删除最后关键字
                    searchHistory.remove(4);
                }
                addHistoryView(0, keyword);
            }

            // The history is saved after every non-empty search, not only when the fragment
            // closes.
            historyStore.setSearchHistory(searchHistory);
        }
    }

    @Override
    public void onMoreArticles(List<ArticleProtos.Article> articles, Exception exception) {
        // A failed page load changes nothing on screen.
        if (exception == null) {
            addArticles(articles, false);
        }
    }

    @Override
    public void onKeywordsLoaded(List<String> keywords, Exception exception) {
        // Any suggestion callback makes the list visible and replaces its contents.
        keywordListView.setVisibility(View.VISIBLE);
        keywordAdapter.setKeywords(keywords);
    }

    @Override
    public void onHotKeywordsLoaded(List<String> keywords, Exception exception) {
        // The first hot keyword becomes the search bar hint; the adapter appends, so each later
        // call adds to the existing rows.
        if (keywords.size() > 0) {
            //搜索框 根据 搜索词更改提示
            searchBarView.setHint(keywords.get(0));
            mostSearchAdapter.addKeywords(keywords);
            mostSearchLayout.setVisibility(View.VISIBLE);
        } else {
            mostSearchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing while the fragment has no context. The keyword goes into the tag for the click
     * listener, the grid is trimmed back to four children, and the history section is shown.
     */
    private void addHistoryView(int index, String keyword) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        HLTextView historyItemView = (HLTextView) LayoutInflater.from(context).inflate(R.layout.layout_history_item, historyView, false);
        historyItemView.setText(keyword);
        historyItemView.setTag(keyword);
        historyItemView.setOnClickListener(clickListener);
        historyView.addView(historyItemView, index);
        if (historyView.getChildCount() > 4) {
            historyView.removeViewAt(4);
        }
        if (historyLayout.getVisibility() != View.VISIBLE) {
            historyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 联想关键词视图
     */
    class KeywordAdapter extends RecyclerView.Adapter<KeywordViewHolder> {

        private final View.OnClickListener clickListener;

        private final List<String> keywords;

        public KeywordAdapter(View.OnClickListener listener) {
            this.clickListener = listener;
            this.keywords = new ArrayList<>();
        }

        @Override
        public void onBindViewHolder(@NonNull KeywordViewHolder holder, int position) {

            String keyword = keywords.get(position);

            holder.itemView.setTag(keyword);
            holder.titleView.setText(keyword);
        }

        @Override
        public int getItemCount () {
            return keywords.size();
        }

        @NonNull
        @Override
        public KeywordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_keyword_item, parent, false);
            view.setOnClickListener(clickListener);
            return new KeywordViewHolder(view);
        }
        /**
         * 替换为新的关键词
         */
        public void setKeywords(Collection<String> list) {
            keywords.clear();
            keywords.addAll(list);
            notifyDataSetChanged();
        }


    }

    private final class KeywordViewHolder extends RecyclerView.ViewHolder {

        public HLTextView titleView;

        public KeywordViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text);
        }
    }



    private final class MostSearchViewHolder extends RecyclerView.ViewHolder {

        public HLTextView rankView;
        private HLTextView titleView;

        public MostSearchViewHolder(View itemView) {
            super(itemView);
            rankView = itemView.findViewById(R.id.num);
            titleView = itemView.findViewById(R.id.text);
        }
    }

    private class MostSearchAdapter extends RecyclerView.Adapter<MostSearchViewHolder> {

        private final View.OnClickListener clickListener;

        private final List<String> items;

        public MostSearchAdapter(View.OnClickListener listener) {
            this.clickListener = listener;
            items = new ArrayList<>();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public void onBindViewHolder(@NonNull MostSearchViewHolder holder, int position) {

            // 搜索的编号 顺序
            holder.rankView.setText((position + 1) + ".");
            switch (position) {
                case 0: holder.rankView.setTextColor(Color.parseColor("#FF0000")); break;
                case 1: holder.rankView.setTextColor(Color.parseColor("#FF6633")); break;
                case 2: holder.rankView.setTextColor(Color.parseColor("#FF9900")); break;
                default: holder.rankView.setTextColor(Color.parseColor("#AAAAAA")); break;
            }

            String keyword = items.get(position);

            // The tag lets the shared click listener read the keyword from the clicked row.
            holder.itemView.setTag(keyword);
            holder.titleView.setText(keyword);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public MostSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_most_seach_item, parent, false);
            view.setOnClickListener(clickListener);
            return new MostSearchViewHolder(view);
        }

        public void addKeywords(Collection<String> list) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

}
