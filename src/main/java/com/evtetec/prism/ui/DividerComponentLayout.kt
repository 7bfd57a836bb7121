/*
 * Supplies the divider's holder: invoking it ignores the view and returns a new
 * DividerComponentBinder each time.
 */
package com.evtetec.prism.ui

import android.view.View
import com.evtetec.model.abcnews.AbcDividerComponentDetail
import com.evtetec.prism.card.CardData
import com.evtetec.prism.card.CardHolder
import com.evtetec.prism.card.ComponentAction
import io.reactivex.Observable

object DividerComponentLayout : (View) -> CardHolder<AbcDividerComponentDetail> {
    override fun invoke(view: View): CardHolder<AbcDividerComponentDetail> {
        return DividerComponentBinder()
    }

    /**
     * Returns a stream that never emits, completes or errors, whatever card is passed.
     */
    private fun emptyAction(it: CardData<*>): Observable<ComponentAction> =
        Observable.never()
}
