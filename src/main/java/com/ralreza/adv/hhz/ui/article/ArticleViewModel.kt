/*
 * Fetches one page of articles for a category on the IO dispatcher. loadArticles posts the cateId
 * and page as ArticleParams to the article list endpoint and parses the reply as ArticleResponse.
 * Any code other than 1 is thrown as RespFailure; otherwise the parsed data is returned.
 */
package com.ralreza.adv.hhz.ui.article

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import com.ralreza.adv.hhz.http.HttpMng
import com.ralreza.adv.hhz.pojo.Article
import com.ralreza.adv.hhz.pojo.RespFailure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ArticleViewModel(private val mHttpMng: HttpMng) : ViewModel() {
    @Keep
    private data class ArticleParams(
        val cateId: Int,
        val page: Int
    )

    @Keep
    data class ArticleResponse(
        val articles: List<Article>,
        val nextPage: Int
    )

    suspend fun loadArticles(cateId: Int, page: Int): ArticleResponse = withContext(Dispatchers.IO) {
        val resp = mHttpMng.request("/article/getArticleList", ArticleParams(cateId, page), ArticleResponse::class.java)
        if (resp.code != 1) {
            throw RespFailure(resp)
        }
        return@withContext resp.data!!
    }
}
