// Stand-in for the prototype's search endpoints (part 5): a small article store, matched and paged per request; hot words from what was searched.
package server;

import com.ralreza.prototype.data.proto.ArticleProtos.Type;
import com.ralreza.prototype.data.proto.SearchProtos.Keywords;
import com.ralreza.prototype.data.proto.SearchProtos.SearchRequest;
import com.ralreza.prototype.data.proto.SearchProtos.SearchResult;
import com.ralreza.prototype.model.proto.ArticleProtos.Article;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * search/hotWords: the keywords searched most (ties: first searched first), then the store's
 * topics, 8 at most. search/suggest: titles that hold the typed text, 6 at most. search/articles:
 * the articles whose title holds every word of the keyword, PAGE a page (page 1 first); each search
 * of page 1 counts toward the hot words.
 */
public final class ProtoSearchApi {
    public static final int PAGE = 5;
    /** Topics x angles make the store's titles; the angle decides how an article opens. */
    static final String[] TOPICS = {"高铁", "春节", "天气", "手机", "足球", "电影"};
    static final String[] ANGLES = {"最新消息", "十大看点", "怎么选", "视频合集"};

    public final List<Article> store = new ArrayList<>();
    public final Map<String, Integer> searched = new LinkedHashMap<>();

    ProtoSearchApi(String baseUrl) {
        long id = 5001;
        for (String angle : ANGLES) {
            for (String topic : TOPICS) {
                Article.Builder a = Article.newBuilder().setId(id).setTitle(topic + angle);
                String page = baseUrl + "/page/article/" + id++;
                if (angle.equals("十大看点")) { // opens its route: a web page
                    a.setRoute(com.ralreza.prototype.data.proto.ArticleProtos.Article.newBuilder().setType(Type.web).setUrl(page));
                } else if (angle.equals("怎么选")) { // an ad: opens its URL
                    a.setType(Article.ArticleType.ad).setUrl(page);
                } else if (angle.equals("视频合集")) { // a video: opens the video feed
                    a.setRedirect(baseUrl + "/video/" + (id - 1) + ".mp4");
                }
                store.add(a.build());
            }
        }
    }

    synchronized byte[] hotWords() {
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(searched.entrySet());
        ranked.sort((x, y) -> y.getValue() - x.getValue());
        Set<String> words = new LinkedHashSet<>();
        ranked.forEach(e -> words.add(e.getKey()));
        words.addAll(List.of(TOPICS));
        return Keywords.newBuilder().addAllWords(new ArrayList<>(words).subList(0, Math.min(8, words.size()))).build().toByteArray();
    }

    synchronized byte[] suggest(byte[] body) throws Exception {
        String text = SearchRequest.parseFrom(body).getKeyword().trim().toLowerCase(Locale.ROOT);
        Keywords.Builder out = Keywords.newBuilder();
        for (Article a : store) {
            if (!text.isEmpty() && out.getWordsCount() < 6 && a.getTitle().toLowerCase(Locale.ROOT).contains(text)) {
                out.addWords(a.getTitle());
            }
        }
        return out.build().toByteArray();
    }

    synchronized byte[] articles(byte[] body) throws Exception {
        SearchRequest req = SearchRequest.parseFrom(body);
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
        return SearchResult.newBuilder().addAllArticles(matches.subList(from, Math.min(matches.size(), from + PAGE))).build().toByteArray();
    }
}
