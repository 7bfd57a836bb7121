/*
 * Helpers for hide-progress personalizations: an accessor reading hideProgressState and writing
 * through withHideProgressState, plus a shorthand that stores a Boolean as a set value.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.core.PropertyAccessor
import com.evtetec.core.createPropertyAccessor

internal fun createPropertyAccessorPersonalizationHideProgress(): PropertyAccessor<PersonalizationHideProgress, Personalization.State<Boolean>> =
    createPropertyAccessor(
        PersonalizationHideProgress::hideProgressState,
        PersonalizationHideProgress::withHideProgressState
    )

internal fun PersonalizationHideProgress.withHideProgressValue(value: Boolean): PersonalizationHideProgress =
    withHideProgressState(Personalization.State.Value(value))
