/*
 * Makes a view the click source for a card: with a non-null URI it is clickable and each click
 * becomes a ComponentAction, otherwise it is disabled and emits nothing.
 */
package com.evtetec.prism.ui

import android.net.Uri
import android.view.View
import com.evtetec.model.abcnews.AbcBlogComponentDetail
import com.evtetec.prism.card.CardData
import com.evtetec.prism.card.ComponentAction
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

private fun componentActionFromUriOrEmpty(
    clicked: View,
    uri: Uri?,
    data: CardData<AbcBlogComponentDetail>
): Observable<ComponentAction> {
    if (uri != null) {
        clicked.isEnabled = true
        clicked.isClickable = true
        return clicked.clicks().map { ComponentAction(uri, data) }
    }
    clicked.isEnabled = false
    clicked.isClickable = false
    // Clearing the listener drops any click handler left on a reused view by an earlier bind.
    clicked.setOnClickListener(null)
    return Observable.empty()
}
