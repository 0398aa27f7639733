// Stand-in for the prototype's search endpoints: search over a small article store (matched and paged per request, hot words from what was searched) and opening a red packet.
package server;

import com.ralreza.prototype.data.proto.ApiProto.ResponseProto;
import com.ralreza.prototype.data.proto.ArticleProtos.Type;
import com.ralreza.prototype.data.proto.RewardProtos.RewardAction;
import com.ralreza.prototype.data.proto.SearchProtos.Keywords;
import com.ralreza.prototype.data.proto.SearchProtos.SearchRequest;
import com.ralreza.prototype.data.proto.SearchProtos.SearchResult;
import com.ralreza.prototype.data.proto.ShareProtos.ShareArticle;
import com.ralreza.prototype.data.proto.ShareProtos.ShareChannel;
import com.ralreza.prototype.model.proto.ArticleProtos.Article;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * search/hotWords: the keywords searched most (ties: first searched first), then the store's
 * topics, 8 at most. search/suggest: titles that hold the typed text, 6 at most. search/articles:
 * the articles whose title holds every word of the keyword, PAGE a page (page 1 first); each search
 * of page 1 counts toward the hot words. share/CHANNEL counts a share and answers the article's link;
 * redPacket/open opens the user's red packet.
 */
public final class ProtoSearchApi {
    public static final int PAGE = 5;
    /** Topics x angles make the store's titles; the angle decides how an article opens. */
    static final String[] TOPICS = {"高铁", "春节", "天气", "手机", "足球", "电影"};
    static final String[] ANGLES = {"最新消息", "十大看点", "怎么选", "视频合集"};

    public final List<Article> store = new ArrayList<>();
    public final Map<String, Integer> searched = new LinkedHashMap<>();
    /** Cents each user holds from red packets; a user opens one packet (the welcome one) once. */
    public final Map<Long, Integer> balances = new LinkedHashMap<>();
    private final Random random = new Random(19);
    /** Shares counted by "ARTICLE_ID/CHANNEL". */
    public final Map<String, Integer> shares = new LinkedHashMap<>();
    private final String baseUrl;

    static void register(ProtoApi api) {
        ProtoSearchApi search = new ProtoSearchApi(api.server().url());
        api.api("search/hotWords", false, req -> ProtoApi.ok(search.hotWords()));
        api.api("search/suggest", false, req -> ProtoApi.ok(search.suggest(SearchRequest.parseFrom(req.data()))));
        api.api("search/articles", false, req -> ProtoApi.ok(search.articles(SearchRequest.parseFrom(req.data()))));
        api.api("redPacket/open", true, req -> search.open(req.user.id));
        for (ShareChannel channel : new ShareChannel[]{ShareChannel.all, ShareChannel.timeline, ShareChannel.wechat}) {
            api.api("share/" + channel.name(), false, req -> ProtoApi.ok(search.share(ShareArticle.parseFrom(req.data()), channel)));
        }
    }

    ProtoSearchApi(String baseUrl) {
        this.baseUrl = baseUrl;
        long id = 5001;
        for (String angle : ANGLES) {
            for (String topic : TOPICS) {
                Article.Builder a = Article.newBuilder().setId(id).setTitle(topic + angle);
                String page = baseUrl + "/page/article/" + id++;
                if (angle.equals("十大看点")) { // opens its route: a web page
                    a.setRoute(com.ralreza.prototype.data.proto.ArticleProtos.Article.newBuilder().setType(Type.web).setEnabled(true).setUrl(page));
                } else if (angle.equals("怎么选")) { // an ad: opens its URL
                    a.setType(Article.ArticleType.ad).setUrl(page);
                } else if (angle.equals("视频合集")) { // a video: opens the video feed
                    a.setRedirect(baseUrl + "/video/" + (id - 1) + ".mp4");
                } else { // a plain article: opens its page
                    a.setUrl(page);
                }
                store.add(a.build());
            }
        }
    }

    synchronized Keywords hotWords() {
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(searched.entrySet());
        ranked.sort((x, y) -> y.getValue() - x.getValue());
        Set<String> words = new LinkedHashSet<>();
        ranked.forEach(e -> words.add(e.getKey()));
        words.addAll(List.of(TOPICS));
        return Keywords.newBuilder().addAllWords(new ArrayList<>(words).subList(0, Math.min(8, words.size()))).build();
    }

    synchronized Keywords suggest(SearchRequest req) {
        String text = req.getKeyword().trim().toLowerCase(Locale.ROOT);
        Keywords.Builder out = Keywords.newBuilder();
        for (Article a : store) {
            if (!text.isEmpty() && out.getWordsCount() < 6 && a.getTitle().toLowerCase(Locale.ROOT).contains(text)) {
                out.addWords(a.getTitle());
            }
        }
        return out.build();
    }

    synchronized SearchResult articles(SearchRequest req) {
        String keyword = req.getKeyword().trim();
        List<Article> matches = new ArrayList<>();
        for (Article a : store) {
            boolean all = !keyword.isEmpty();
            for (String word : keyword.toLowerCase(Locale.ROOT).split("\\s+")) {
                all &= a.getTitle().toLowerCase(Locale.ROOT).contains(word);
            }
            if (all) {
                matches.add(a);
            }
        }
        int page = Math.max(1, req.getPage());
        if (page == 1 && !keyword.isEmpty()) {
            searched.merge(keyword, 1, Integer::sum);
        }
        int from = Math.min(matches.size(), (page - 1) * PAGE);
        return SearchResult.newBuilder().addAllArticles(matches.subList(from, Math.min(matches.size(), from + PAGE))).build();
    }

    /** Counts the share; the reply is the article with its link. */
    synchronized ShareArticle share(ShareArticle article, ShareChannel channel) {
        shares.merge(article.getId() + "/" + channel.name(), 1, Integer::sum);
        return article.toBuilder().setUrl(baseUrl + "/page/article/" + article.getId()).build();
    }

    /** Opens the user's red packet: 1.00 to 9.99 into the balance, once; then code 0 (refused). */
    synchronized ResponseProto.Builder open(long user) {
        if (balances.containsKey(user)) {
            return ProtoApi.fail(0, "红包已经拆过了");
        }
        int cents = 100 + random.nextInt(900);
        balances.put(user, cents);
        return ProtoApi.ok(RewardAction.Params.newBuilder().setKind(RewardAction.Params.Kind.MONEY).setMoney(cents)
                .setTitle("恭喜发财").setMessage("已存入零钱").setButtonTitle("知道了").build());
    }
}
