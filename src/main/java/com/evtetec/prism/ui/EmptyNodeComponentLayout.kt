/*
 * Supplies the empty-node holder by passing each invoked view to a new EmptyNodeComponentBinder.
 */
package com.evtetec.prism.ui

import android.view.View
import com.evtetec.model.abcnews.AbcEmptyNodeComponentDetail
import com.evtetec.prism.card.CardHolder

object EmptyNodeComponentLayout : (View) -> CardHolder<AbcEmptyNodeComponentDetail> {
    override fun invoke(view: View): CardHolder<AbcEmptyNodeComponentDetail> {
        return EmptyNodeComponentBinder(view)
    }
}
