/*
 * Extends the given catalog with one registration: AbcShow data uses the abc_show_lead layout, and
 * each inflated view gets an AbcShowCardHolder.
 */
package com.evtetec.prism.ui.show

import com.evtetec.model.abcnews.AbcShow
import com.evtetec.prism.card.CardCatalog
import com.evtetec.prism.card.CardComponent
import com.dtci.prism.abcnews.R

fun withShowCards(cardCatalog: CardCatalog): CardCatalog.Extended {
    val builder = CardCatalog.Builder().apply {
        register(AbcShow::class.java, createComponentLayoutLead())
    }
    return CardCatalog.Extended(cardCatalog, builder)
}

private fun createComponentLayoutLead() = CardComponent<AbcShow>(R.layout.abc_show_lead) {
    AbcShowCardHolder(it)
}
