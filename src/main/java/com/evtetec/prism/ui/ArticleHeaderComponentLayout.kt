/*
 * Supplies the article header's holder: invoking it ignores the view and returns a new
 * ArticleHeaderComponentBinder each time.
 */
package com.evtetec.prism.ui

import android.view.View
import com.evtetec.model.abcnews.article.AbcArticleHeaderComponentDetail
import com.evtetec.prism.card.CardData
import com.evtetec.prism.card.CardHolder
import com.evtetec.prism.card.ComponentAction
import io.reactivex.Observable

object ArticleHeaderComponentLayout : (View) -> CardHolder<AbcArticleHeaderComponentDetail> {
    override fun invoke(view: View): CardHolder<AbcArticleHeaderComponentDetail> {
        return ArticleHeaderComponentBinder()
    }
    
    /**
     * Returns a stream that never emits, completes or errors, whatever card is passed.
     */
    private fun emptyAction(it: CardData<*>): Observable<ComponentAction> =
        Observable.never()
}
