/*
 * Builds the two objects the entity layout needs: a section fragment factory and the Compose-based
 * entity layout view. The factory takes its section count from an integer resource and its section
 * settings from the layout configuration. The view is built mostly from the injected dependencies.
 * This module picks which collapsing app bar helper to use. It also turns the two-argument
 * exception handler into the one-argument form the view expects.
 */
package com.evtetec.cuento.entity.layout.injection

import androidx.fragment.app.FragmentManager
import com.evtetec.component.personalization.PersonalizationStatus
import com.evtetec.component.personalization.PersonalizationType
import com.evtetec.courier.Courier
import com.evtetec.cuento.compose.theme.ApplicationTheme
import com.evtetec.cuento.entity.R
import com.evtetec.cuento.entity.layout.data.RefreshTrigger
import com.evtetec.cuento.entity.layout.data.ShareMenuItemProvider
import com.evtetec.cuento.entity.layout.view.DefaultComposeCollapsingAppBarHelper
import com.evtetec.cuento.entity.layout.view.DefaultSectionFragmentFactory
import com.evtetec.cuento.entity.layout.view.EntityLayoutComposeView
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration
import com.evtetec.cuento.entity.layout.view.EntityLayoutViewBindingView
import com.evtetec.cuento.entity.layout.view.SectionFragmentAdapter
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState
import com.evtetec.dtci.cuento.core.cast.CastLauncher
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.IntegerHelper
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.view.helper.activity.CollapsingAppBarHelper
import com.evtetec.navigation.ComponentFeedFragmentFactory
import io.reactivex.p

/**
 * Each method builds a new object on every call, and neither method keeps any state between calls.
 */
class EntityLayoutComposeViewModule {

    /**
     * The section count comes from the entity_layout_section_count integer resource, read through
     * the integer helper when this method is called. Only the section configuration is taken from
     * the layout configuration, and the focused component id is passed on as given, even when it
     * is null.
     */
    fun provideSectionFragmentFactory(
        componentFeedFragmentFactory: ComponentFeedFragmentFactory,
        focusedComponentId: String?,
        integerHelper: IntegerHelper,
        entityLayoutConfiguration: EntityLayoutConfiguration
    ): SectionFragmentAdapter.Factory =
        DefaultSectionFragmentFactory(
            componentFeedFragmentFactory,
            focusedComponentId,
            integerHelper.getInteger(R.integer.entity_layout_section_count),
            entityLayoutConfiguration.sectionConfiguration
        )

    /**
     * The collapsing app bar helper from the dependencies is used when it is not null. Otherwise a
     * default helper is built from the activity and the share menu item provider. The injected
     * helper parameter only affects the default helper through a flag that says whether it was
     * non-null. Apart from that, it is never passed to the view. The config, context, entity
     * configuration and view style always come from the dependencies.
     */
    fun provideView(
        applicationTheme: ApplicationTheme,
        configuration: EntityLayoutConfiguration,
        dependencies: EntityLayoutViewComponent.Dependencies,
        fragmentManager: FragmentManager,
        sectionFragmentFactory: SectionFragmentAdapter.Factory,
        collapsingAppBarHelper: CollapsingAppBarHelper?,
        shareMenuItemProvider: ShareMenuItemProvider,
        activityHelper: ActivityHelper,
        courier: Courier,
        lifecycleRelay: p<LifecycleEvent>,
        refreshTrigger: RefreshTrigger,
        personalizationMessageFunction: (PersonalizationType, PersonalizationStatus) -> String,
        componentToChromecastLauncher: CastLauncher?,
        initialViewState: EntityLayoutViewState,
        exceptionHandler: (String, Throwable) -> Unit
    ): EntityLayoutComposeView =
        EntityLayoutComposeView(
            applicationTheme = applicationTheme,
            config = dependencies.config,
            context = dependencies.context,
            configuration = configuration,
            entityConfiguration = dependencies.entityConfiguration,
            entityLayoutViewStyle = dependencies.entityLayoutViewStyle,
            fragmentManager = fragmentManager,
            sectionFragmentFactory = sectionFragmentFactory,
            collapsingAppBarHelper = dependencies.collapsingAppBarHelper
                ?: DefaultComposeCollapsingAppBarHelper(
                    collapsingAppBarHelper != null,
                    activityHelper.activity,
                    shareMenuItemProvider
                ),
            activityHelper = activityHelper,
            courier = courier,
            lifecycleRelay = lifecycleRelay,
            refreshTrigger = refreshTrigger,
            personalizationMessageFunction = personalizationMessageFunction,
            componentToChromecastLauncher = componentToChromecastLauncher,
            initialViewState = initialViewState,
            // Errors are reported under the view binding view's class name.
            exceptionHandler = { throwable ->
                exceptionHandler(EntityLayoutViewBindingView::class.java.name, throwable)
            }
        )
}
