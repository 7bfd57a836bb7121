/*
 * Helpers for follow personalizations: an accessor over followState, an unset check that is false
 * for other kinds, and a shorthand that stores a plain Boolean as a set value.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.core.PropertyAccessor
import com.evtetec.core.createPropertyAccessor

internal fun createPropertyAccessorPersonalizationFollow(): PropertyAccessor<PersonalizationFollow, Personalization.State<Boolean>> =
    createPropertyAccessor(
        PersonalizationFollow::followState,
        PersonalizationFollow::withFollowState
    )

/**
 * Only a follow personalization can be unset here.
 */
internal fun Personalization.isFollowStateUnset(): Boolean =
    this is PersonalizationFollow && followState is Personalization.State.Unset

internal fun PersonalizationFollow.withFollowValue(value: Boolean): PersonalizationFollow =
    withFollowState(Personalization.State.Value(value))
