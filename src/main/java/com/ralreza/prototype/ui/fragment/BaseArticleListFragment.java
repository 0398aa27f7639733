/*
 * Shows a scrolling list of articles with pull-to-refresh and load-more through
 * SmartRefreshLayout, while subclasses fetch the data by implementing loadFirstPage, loadNextPage
 * and reloadData. onCreate reads the display type from the arguments, and onViewCreated uses it to
 * choose a two-column grid or a single column and to build the ArticleAdapter. Subclasses then
 * feed results through setArticles, addArticles or showNewArticles and end each request with
 * finishRefresh, while errors and empty results put up a view inflated once from a stub. Item
 * clicks navigate and queue a task that marks the article read, and share buttons call
 * ShareService, whose answer comes back through onResponse. LoadMoreEvent messages on the event
 * bus let a detail screen opened from this list ask for the current articles, ask for the next
 * page and report where to scroll back to.
 */
package com.ralreza.prototype.ui.fragment;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import com.ralreza.adv.hhz.R;
import com.ralreza.library.widget.HLImageView;
import com.ralreza.library.widget.HLTextView;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.base.BaseTask;
import com.ralreza.prototype.base.Navigator;
import com.ralreza.prototype.base.TaskExecutor;
import com.ralreza.prototype.data.dao.ArticleDao;
import com.ralreza.prototype.data.dao.HLDatabase;
import com.ralreza.prototype.mapper.LoadMoreEvent;
import com.ralreza.prototype.model.proto.ArticleProtos.Article;
import com.ralreza.prototype.model.proto.ArticleProtos.DisplayOptions;
import com.ralreza.prototype.data.proto.ShareEnums;
import com.ralreza.prototype.data.proto.ShareProtos.ShareArticle;
import com.ralreza.prototype.data.proto.ShareProtos.ShareChannel;
import com.ralreza.prototype.exception.ExceptionMessages;
import com.ralreza.prototype.manager.PreferenceStore;
import com.ralreza.prototype.network.Result;
import com.ralreza.prototype.module.adapter.ArticleAdapter;
import com.ralreza.prototype.domain.repository.ShareService;
import com.ralreza.prototype.ui.activity.JJTokActivity;
import com.ralreza.prototype.ui.base.BaseFragment;
import com.ralreza.prototype.ui.widget.RefreshAnimationCallback;
import com.ralreza.prototype.ui.widget.SpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides the refresh and load-more callbacks, it takes RefreshAnimationCallback so the refresh
 * header can hand its animation to startRefresh.
 */
public abstract class BaseArticleListFragment extends BaseFragment implements com.scwang.smartrefresh.layout.listener.OnRefreshListener,
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, RefreshAnimationCallback {

    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list)
    RecyclerView articlesListView;
    @BindView(R.id.tips)
    HLTextView refreshTips;
    @BindView(R.id.reloadable)
    ViewStub reloadableStub;

    /**
     * Stays null until showEmptyState first inflates the stub, and is set back to null in
     * onDestroyView so that the next view hierarchy inflates its own.
     */
    View emptyView;
    /**
     * Frame animation of the empty-state icon, kept so onDestroyView can stop it.
     */
    AnimationDrawable emptyAnimation;

    /**
     * Animation playing during a pull refresh; non-null means one is running, which stops
     * startRefresh from taking a second, and finishRefresh or onDestroyView stops and clears it.
     */
    private Animatable refreshAnimation;
    private ArticleAdapter articlesAdapter;
    /**
     * Stays null when there are no arguments or when the number has no matching constant, which
     * gives the single-column layout.
     */
    private DisplayOptions.DisplayType displayType;
    /**
     * Set when a redirect article opens the detail screen, and cleared by event type 5; while
     * false, every LoadMoreEvent is ignored.
     */
    private boolean waitingForDetail;
    /**
     * Set by event type 3, then cleared by the next addArticles call that receives items, which
     * forwards them as type 4; an empty page leaves it set.
     */
    private boolean loadingMore;

    @Inject
    Navigator router;
    @Inject
    AccountProvider dataStore;
    @Inject
    TaskExecutor taskExecutor;
    @Inject
    ShareService tracker;
    /**
     * Bus that carries LoadMoreEvent replies to the detail screen.
     */
    @Inject
    ActionListener eventBus;
    @Inject
    PreferenceStore shareHelper;

    protected static final String ARG_TYPE_KEY = "arg_type";

    protected final String saveArticlesKey = "save_articles";
    protected final String saveRefreshTimeKey = "save_refresh_time";
    protected final String saveInitKey = "save_init";

    protected final long refreshIntervalMillis = 300000;
    private final String TAG = BaseArticleListFragment.class.getSimpleName();
    /**
     * Starts at construction time, so a click in the first second after the fragment is created is
     * dropped as well.
     */
    private long lastClickTime = System.currentTimeMillis();

    public BaseArticleListFragment() {
    }

    /**
     * The cast holds for both managers set in onViewCreated, because GridLayoutManager extends
     * LinearLayoutManager; offset 0 puts the item at the top edge, and the null check covers calls
     * made after unbind cleared the view.
     */
    protected void scrollToPosition(int position) {
        RecyclerView recyclerView = this.articlesListView;
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    protected void showLoadError(Exception error) {
        // Only a timeout or an unresolved host counts as a network problem; any other exception
        // gets the generic refresh picture.
        if (error instanceof SocketTimeoutException || error instanceof UnknownHostException) {
            showNetworkError();
        } else {
            showEmptyState(R.drawable.img_refresh, R.string.layout_empty_text5);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // getInt returns 0 when the key is absent, and protobuf's forNumber returns null for a
            // number with no constant.
            displayType = DisplayOptions.DisplayType.forNumber(args.getInt(ARG_TYPE_KEY));
        }
    }

    @Override
    public void onDestroyView() {
        // Both animations are stopped before super so they don't keep running for views that are
        // being torn down.
        if (refreshAnimation != null) {
            refreshAnimation.stop();
            refreshAnimation = null;
        }

        if (emptyAnimation != null) {
            emptyAnimation.stop();
            emptyAnimation = null;
        }
        emptyView = null;
        super.onDestroyView();
    }

    // Only answers while the detail screen opened from this list is showing
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMoreEvent(LoadMoreEvent event) {
        // Other screens can post the same event types, so only a fragment that itself opened the
        // detail screen answers.
        if (!waitingForDetail) {
            return;
        }
        switch (event.type) {
            // Type 1 asks for the list: the reply is type 2 with the adapter's current items.
            case 1:
                LoadMoreEvent loadMoreEvent = new LoadMoreEvent(2);
                loadMoreEvent.articles = getArticles();
                eventBus.post(loadMoreEvent);
                break;
            case 3:
                // Marks this page as requested by the detail screen, so addArticles forwards it as
                // type 4.
                loadingMore = true;
                loadNextPage();
                break;
            case 5:
                // Type 5 means the detail screen is done: stop answering and scroll to the
                // position it reports.
                waitingForDetail = false;
                scrollToPosition(event.position);
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadFirstPage();
    }

    @Override
    @CallSuper
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers for share results, which arrive in onResponse.
        tracker.register(this);

        LinearLayoutManager manager;
        // Example: reverse2 gives a two-column grid with spacing taken from the 24dp and 4dp
        // dimensions, and every other type gives a single column; both managers are held as
        // LinearLayoutManager, which scrollToPosition relies on.
        if (displayType == DisplayOptions.DisplayType.reverse2) {
            manager = new GridLayoutManager(requireContext(), 2, LinearLayoutManager.VERTICAL, false);
            articlesListView.addItemDecoration(new SpacingItemDecoration(
                getResources().getDimensionPixelOffset(R.dimen.dimen24dp),
                getResources().getDimensionPixelOffset(R.dimen.dimen4dp)
            ));
        } else {
            manager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        }
        articlesListView.setLayoutManager(manager);
        // The adapter needs displayType, so it can only be built after onCreate has read the
        // arguments.
        articlesAdapter = new ArticleAdapter(taskExecutor, displayType, new ArticleClickListener(this), null);
        articlesListView.setAdapter(articlesAdapter);
    }

    /**
     * Both list getters read the adapter, so they need onViewCreated to have run first.
     */
    protected List<Article> getArticles() {
        return articlesAdapter.getItems();
    }

    protected List<Article> getDisplayedArticles() {
        return articlesAdapter.getItems();
    }

    protected DisplayOptions.DisplayType getDisplayType() {
        return displayType;
    }

    protected void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Empty hooks that subclasses may override.
     */
    protected void onPrepareRefresh() {

    }

    protected void onPrepareLoad() {

    }

    abstract void loadFirstPage();

    public abstract void loadNextPage();

    abstract void reloadData();

    @Override
    public void startRefresh(Animatable animatable) {
        // Acts only when no animation is running, one is given and the layout is actually
        // refreshing; the list then jumps to the top while the refresh plays.
        if (refreshAnimation == null && animatable != null && refreshLayout.isRefreshing()) {
            animatable.start();
            refreshAnimation = animatable;
            articlesListView.scrollToPosition(0);
        }
    }

    public void notifyAdapterChanged() {
        // isAdded keeps a detached fragment from redrawing the list.
        if (articlesAdapter != null && isAdded()) {
            articlesAdapter.notifyDataSetChanged();
        }
    }

    protected void showNetworkError() {
        showEmptyState(R.drawable.wifi, R.string.layout_empty_text6);
    }

    // The answer of a share (ShareService.share): its link goes to the share helper, a failure shows.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResponse(Result result) {
        // A paused list ignores share results, so only the list in the foreground handles them.
        if (!isResumed()) {
            return;
        }
        hideHUD();
        if (result.getData() instanceof ShareArticle) {
            ShareArticle shared = (ShareArticle) result.getData();
            shareHelper.share(getMainActivity(), ShareEnums.ShareResult.newBuilder()
                    .setTitle(shared.getTitle()).setUrl(shared.getUrl()).build());
        } else {
            // Any payload other than ShareArticle is cast to Exception and shown as an error.
            ExceptionMessages.showError(getContext(), (Exception) result.getData());
        }
    }

    /**
     * The Article is read from the button's tag; the HUD stays up until onResponse hides it.
     */
    void shareTimeline(View shareBtn) {
        Object tag = shareBtn.getTag();
        if (tag instanceof Article) {
            Article article = (Article) tag;
            tracker.share(article.getTitle(), article.getId(), ShareChannel.timeline);
            showHUD();
        }
    }

    void shareWechat(View shareBtn) {
        Object tag = shareBtn.getTag();
        if (tag instanceof Article) {
            Article article = (Article) tag;
            tracker.share(article.getTitle(), article.getId(), ShareChannel.wechat);
            showHUD();
        }
    }

    /**
     * Same as the other shares but shows no HUD.
     */
    void shareAll(View shareBtn) {
        Object tag = shareBtn.getTag();
        if (!(tag instanceof Article)) {
            return;
        }
        Article article = (Article) tag;
        tracker.share(article.getTitle(), article.getId(), ShareChannel.all);
    }

    void onArticleClick(View view) {
        // ignore clicks that follow the previous one within a second
        long currentTime = System.currentTimeMillis();
        // Example: a click 600 ms after the last accepted one is dropped and does not move
        // lastClickTime, so the second is measured from the accepted click.
        if (currentTime - lastClickTime < 1000) {
            return;
        }
        lastClickTime = currentTime;

        Object tag = view.getTag();
        if (!(tag instanceof Article)) {
            return;
        }

        Article article = (Article) tag;
        // Ads go to their route or url and are never marked read.
        if (article.getType() == Article.ArticleType.ad) {
            if (article.hasRoute()) {
                router.navigate(getMainActivity(), article.getRoute());
            } else {
                router.navigate(getMainActivity(), article.getUrl());
            }
        } else {
            if (article.hasRoute()) {
                router.navigate(getMainActivity(), article.getRoute());
            } else if (!TextUtils.isEmpty(article.getRedirect())) {
                // Opens the detail screen at the article's index in the adapter (-1 if it is no
                // longer there) and turns on the LoadMoreEvent handling.
                JJTokActivity.start(requireActivity(), articlesAdapter.getItems().indexOf(article));
                waitingForDetail = true;
            } else {
                // Otherwise the router gets the article serialized as protobuf bytes.
                router.navigate(getActivity(), article.toByteString());
            }
            // Every non-ad click, whichever way it navigated, queues the task that marks the
            // article read.
            taskExecutor.execute(new ArticleReadTask(article));
        }
    }

    protected void setRefreshEnabled(boolean enabled) {
        // The listener is detached along with the flag, so a disabled layout sends no callbacks.
        refreshLayout.setOnRefreshListener(enabled ? (com.scwang.smartrefresh.layout.listener.OnRefreshListener) this : null);
        refreshLayout.setEnableRefresh(enabled);
    }

    protected void setLoadMoreEnabled(boolean enabled) {
        refreshLayout.setOnLoadMoreListener(enabled ? (com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) this : null);
        refreshLayout.setEnableLoadMore(enabled);
    }

    protected void showEmptyState(@DrawableRes int iconRes, @StringRes int textRes) {
        // A ViewStub can be inflated only once, so later calls reuse the inflated view and just
        // show it again; tapping it calls ReloadClickListener with this fragment.
        if (emptyView == null) {
            emptyView = reloadableStub.inflate();
            emptyView.setOnClickListener(new ReloadClickListener(this));
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        HLImageView iconView = emptyView.findViewById(R.id.icon);
        iconView.setImageResource(iconRes);
        Drawable drawable = iconView.getDrawable();
        // Only frame animations are started, and the reference is kept for onDestroyView.
        if (drawable instanceof AnimationDrawable) {
            emptyAnimation = (AnimationDrawable) drawable;
            emptyAnimation.start();
        }
        HLTextView tips = emptyView.findViewById(R.id.tips);
        tips.setText(textRes);
    }

    protected void showNewArticles(List<Article> articles, boolean showAxis) {
        // Null or empty input changes nothing and shows no tip.
        if (articles == null || articles.size() == 0) {
            return;
        }

        articlesAdapter.showNewItems(articles, showAxis);

        // Shows how many articles arrived, for example 12, and HideTipsRunnable hides the tip 1600
        // ms later.
        refreshTips.setText(getString(R.string.fragment_article_list_tips, articles.size()));
        refreshTips.setVisibility(View.VISIBLE);
        refreshTips.postDelayed(new HideTipsRunnable(this), 1600);
    }

    protected void finishRefresh(long delay) {
        // Which indicator ends depends on the layout state: Refreshing ends the header and its
        // animation, Loading ends the footer, and any other state leaves both.
        RefreshState refreshState = refreshLayout.getState();
        if (refreshState == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
            if (refreshAnimation != null) {
                refreshAnimation.stop();
                refreshAnimation = null;
            }
        } else if (refreshState == RefreshState.Loading) {
            // delay is checked only against -1, which marks the last page; any other value ends
            // the load normally.
            if (delay == -1) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }

        // The HUD is hidden in every state.
        hideHUD();
    }

    protected void setArticles(List<Article> articles) {
        // An empty page shows the empty state and leaves the adapter's items as they were.
        if (articles.size() == 0) {
            showEmptyState(R.drawable.img_refresh, R.string.layout_empty_text8);
        } else {
            articlesAdapter.setItems(articles);
        }
    }

    protected void addArticles(List<Article> articles, boolean addHeader) {
        if (articles == null || articles.size() == 0) {
            return;
        }
        articlesAdapter.addItems(articles, addHeader);

        // Forwards the page the detail screen asked for, then clears the flag so ordinary
        // load-more pages are not forwarded.
        if (loadingMore) {
            loadingMore = false;
            LoadMoreEvent event = new LoadMoreEvent(4);
            event.articles = articles;
            eventBus.post(event);
        }
    }

    protected void updateFooter(boolean hasState) {
        if (hasState) {
            articlesAdapter.showFooter();
        } else {
            articlesAdapter.hideFooter();
        }
    }

    protected void showFooterText(boolean show, String tip) {
        if (show) {
            articlesAdapter.showFooterText(tip);
        } else {
            articlesAdapter.hideFooterText();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_proto_article_list;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadNextPage();
    }

    /**
     * Background task for one clicked article: markRead flags its database row as checked, and
     * refreshAdapterItem redraws its row in the list.
     */
    private class ArticleReadTask extends BaseTask {

        private final Article article;

        private ArticleReadTask(Article article) {
            this.article = article;
        }

        @Override
        protected Object getTaskKey() {
            // The article itself is the task key.
            return article;
        }

        @Override
        protected void markRead(HLDatabase database) {
            ArticleDao articleDao = database.articleDao();
            // Fully qualified because the name Article is already taken by the proto type; an id
            // with no row is skipped.
            com.ralreza.prototype.data.Article persistentArticle = articleDao.findById(article.getId());
            if (persistentArticle != null) {
                persistentArticle.setChecked(true);
                articleDao.update(persistentArticle);
            }
        }

        @Override
        protected void refreshAdapterItem() {
            articlesAdapter.refreshItem(article);
        }
    }
}
