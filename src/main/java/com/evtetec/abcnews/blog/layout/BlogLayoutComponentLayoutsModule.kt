/*
 * Supplies registration callbacks that, once run against a ComponentRegistry, bind a detail model
 * class to a CardComponent pairing a layout id with a holder constructor.
 */
package com.evtetec.abcnews.blog.layout

import com.evtetec.abcnews.core.CoreIds
import com.evtetec.model.abcnews.AbcBadgeComponentDetail
import com.evtetec.model.abcnews.AbcBlogComponentDetail
import com.evtetec.prism.card.CardComponent
import com.evtetec.prism.card.ComponentCatalog.ComponentRegistry
import com.evtetec.prism.ui.BadgeCardHolder
import com.evtetec.prism.ui.BlogCardHolder

class BlogLayoutComponentLayoutsModule {

    /**
     * Nothing is registered until the caller invokes the returned function; badge details then map
     * to BadgeCardHolder, and provideBlogComponentLayout does the same for blog details.
     */
    fun provideBadgeComponentLayout(): (ComponentRegistry) -> Unit {
        return { store ->
            store.register(
                AbcBadgeComponentDetail::class.java,
                CardComponent(CoreIds.badgeLayout, ::BadgeCardHolder)
            )
        }
    }

    fun provideBlogComponentLayout(): (ComponentRegistry) -> Unit {
        return { store ->
            store.register(
                AbcBlogComponentDetail::class.java,
                CardComponent(CoreIds.blogLayout, ::BlogCardHolder)
            )
        }
    }
}
