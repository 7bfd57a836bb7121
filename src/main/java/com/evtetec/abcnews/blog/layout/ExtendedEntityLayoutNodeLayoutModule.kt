/*
 * Builds the card component for blog entity nodes, whose holder factory assembles, per view, an
 * AbcNodeComponentBinder that lays out nested node cards in a grid. createLayoutBlogNodeForCard
 * only pulls the pinwheel mapper from a CardSubcomponent and delegates to createLayoutBlogNode.
 * Each binder gets its own registry, which routes Standard.Node details to BlogNodeCardHolder, and
 * its own recycled view pool shared with its grid layout.
 */
package com.evtetec.abcnews.blog.layout

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.abcnews.application.injection.CardSubcomponent
import com.evtetec.abcnews.core.CoreIds
import com.evtetec.pinwheel.ComponentToPinwheelItemMapper
import com.evtetec.prism.card.CardComponent
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentCatalog.ComponentBinding
import com.evtetec.prism.card.ComponentCatalog.ComponentRegistry
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.ui.BlogNodeCardHolder
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider
import com.evtetec.prism.ui.AbcNodeComponentBinder
import com.evtetec.prism.ui.CardGridLayout
import com.evtetec.prism.ui.defaultItemDecoration
import com.dtci.prism.abcnews.AbcNewsColumns
import javax.inject.Provider

class ExtendedEntityLayoutNodeLayoutModule {

    fun createLayoutBlogNodeForCard(
        componentCatalogProvider: Provider<ComponentCatalog>,
        application: Application,
        cardSubcomponent: CardSubcomponent,
        imageResourceIdProvider: ImageResourceIdProvider
    ): CardComponent<ComponentDetail.Standard.Entity> {
        // No itemDecoration is passed, so the application's default decoration applies;
        // imageResourceIdProvider must be named because the defaulted parameter sits before it.
        return createLayoutBlogNode(
            application,
            componentCatalogProvider,
            cardSubcomponent.pinwheelMapper(),
            imageResourceIdProvider = imageResourceIdProvider
        )
    }

    fun createLayoutBlogNode(
        application: Application,
        componentCatalogProvider: Provider<ComponentCatalog>,
        componentToPinwheelItemMapper: ComponentToPinwheelItemMapper,
        itemDecoration: RecyclerView.ItemDecoration = application.defaultItemDecoration,
        imageResourceIdProvider: ImageResourceIdProvider
    ): CardComponent<ComponentDetail.Standard.Entity> {
        // The lambda runs for each view the component receives, so componentCatalogProvider.get()
        // and the AbcNewsColumns.count resource are read at that time rather than when this method
        // is called.
        return CardComponent(CoreIds.blogNode) { view ->
            val registry = ComponentRegistry()
            registry.register(
                ComponentDetail.Standard.Node::class.java,
                CardComponent(CoreIds.standardNode) { BlogNodeCardHolder(it) }
            )
            // The same pool instance goes to the binder and to CardGridLayout, so both draw on one
            // set of recycled nested views.
            val viewPool = RecyclerView.RecycledViewPool()
            AbcNodeComponentBinder(
                cardRecycledViewPool = viewPool,
                componentView = view,
                componentBinding = ComponentBinding(componentCatalogProvider.get(), registry),
                cardGridLayout = CardGridLayout(
                    viewPool,
                    application.resources.getInteger(AbcNewsColumns.count),
                    itemDecoration
                ),
                componentToPinwheelItemMapper = componentToPinwheelItemMapper,
                imageResourceIdProvider = imageResourceIdProvider
            )
        }
    }
}
