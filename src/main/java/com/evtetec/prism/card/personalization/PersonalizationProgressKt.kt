/*
 * Helpers for progress personalizations: an accessor over progressState and an unset check.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.core.PropertyAccessor
import com.evtetec.core.createPropertyAccessor
import com.evtetec.model.core.Progress

internal fun createPropertyAccessorPersonalizationProgress(): PropertyAccessor<PersonalizationProgress, Personalization.State<Progress>> =
    createPropertyAccessor(
        PersonalizationProgress::progressState,
        PersonalizationProgress::withProgressState
    )

/**
 * False for any personalization that is not a progress one.
 */
internal fun Personalization.isProgressStateUnset(): Boolean =
    this is PersonalizationProgress && progressState is Personalization.State.Unset
