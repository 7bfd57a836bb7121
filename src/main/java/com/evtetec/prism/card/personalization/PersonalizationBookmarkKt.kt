/*
 * Helpers for bookmark personalizations: an unset check that is false for any other kind of
 * personalization, an accessor pair over bookmarkState, and a shorthand that stores a plain
 * Boolean as a set value.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.core.PropertyAccessor
import com.evtetec.core.createPropertyAccessor

internal fun Personalization.isBookmarkStateUnset(): Boolean =
    this is PersonalizationBookmark && bookmarkState is Personalization.State.Unset

/**
 * Reads through bookmarkState and writes through withBookmarkState.
 */
internal fun createPropertyAccessorPersonalizationBookmark(): PropertyAccessor<PersonalizationBookmark, Personalization.State<Boolean>> =
    createPropertyAccessor(
        PersonalizationBookmark::bookmarkState,
        PersonalizationBookmark::withBookmarkState
    )

internal fun PersonalizationBookmark.withBookmarkValue(value: Boolean): PersonalizationBookmark =
    withBookmarkState(Personalization.State.Value(value))
