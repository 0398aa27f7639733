/*
 * Fetches the article category list from the server on the IO dispatcher and returns the decoded
 * payload. Any response code other than 1 is thrown as a RespFailure, so the calling coroutine
 * must catch it.
 */
package com.ralreza.adv.hhz.ui.article

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import com.ralreza.adv.hhz.http.HttpMng
import com.ralreza.adv.hhz.pojo.ArticleCategory
import com.ralreza.adv.hhz.pojo.BaseResp
import com.ralreza.adv.hhz.pojo.RespFailure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupViewModel(private val mHttpMng: HttpMng) : ViewModel() {

    @Keep
    data class ArticleCategoryResponse(val list: List<ArticleCategory>?)

    suspend fun loadCategories(): ArticleCategoryResponse = withContext(Dispatchers.IO) {
        val resp: BaseResp<ArticleCategoryResponse> =
            mHttpMng.request("/article/getCategorys", null, ArticleCategoryResponse::class.java)
        // any code other than 1 is a failed response
        if (resp.code != 1) {
            throw RespFailure(resp)
        }
        /**
         * A successful response whose data is null throws NullPointerException here instead of
         * returning an empty response.
         */
        resp.data!!
    }

}
