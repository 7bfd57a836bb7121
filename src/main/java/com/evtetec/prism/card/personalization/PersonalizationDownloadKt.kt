/*
 * Helpers for download personalizations: an accessor over downloadState, a nullable value reader,
 * an unset check, and a shorthand that stores a DownloadState as a set value.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.core.PropertyAccessor
import com.evtetec.core.createPropertyAccessor
import com.evtetec.model.core.DownloadState

internal fun createPropertyAccessorPersonalizationDownload(): PropertyAccessor<PersonalizationDownload, Personalization.State<DownloadState>> =
    createPropertyAccessor(
        PersonalizationDownload::downloadState,
        PersonalizationDownload::withDownloadState
    )

/**
 * Returns null for other kinds of personalization and for any download state that is not a Value,
 * so null does not tell Unset apart from those cases.
 */
internal fun Personalization.getDownloadStateValue(): DownloadState? =
    if (this is PersonalizationDownload &&
        this.downloadState is Personalization.State.Value<*>
    ) {
        (this.downloadState as Personalization.State.Value<DownloadState>).value
    } else {
        null
    }

/**
 * False for every personalization that is not a download.
 */
internal fun Personalization.isDownloadStateUnset(): Boolean =
    this is PersonalizationDownload && downloadState is Personalization.State.Unset

internal fun PersonalizationDownload.withDownloadValue(value: DownloadState): PersonalizationDownload =
    withDownloadState(Personalization.State.Value(value))
