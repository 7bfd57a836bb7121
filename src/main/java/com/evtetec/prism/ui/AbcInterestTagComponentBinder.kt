/*
 * Binds a follow/unfollow MaterialButton to a card's interest personalization state and returns
 * the stream of actions its taps produce. bindInterestButton picks one of three paths. It hides
 * the button for Loading or non-interest data, shows a spinning progress icon for Nested, or sets
 * selection, icon and accessibility label for Unset or Value. Only that last path maps clicks to a
 * ComponentAction carrying a follow or unfollow URI. Each path first settles any running icon
 * animation, since the same button can be bound again with a new state.
 * createInterestComponentLayout supplies the factory for interest card holders.
 */
package com.evtetec.prism.ui

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue
import android.view.accessibility.AccessibilityEvent
import com.evtetec.extensions.hide
import com.evtetec.extensions.setAccessibilityLabel
import com.evtetec.extensions.show
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.abcnews.InterestCardModel
import com.evtetec.model.abcnews.interest.AccessibilityDescription
import com.evtetec.model.abcnews.interest.InterestAccessibility
import com.evtetec.model.abcnews.interest.InterestPersonalization
import com.evtetec.prism.card.CardComponent
import com.evtetec.prism.card.CardData
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.InterestUris
import com.evtetec.prism.card.personalization.Personalization
import com.dtci.prism.abcnews.AbcNewsResources
import com.dtci.prism.abcnews.InterestCardType
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

/**
 * Only a settled Unset or Value state yields clicks; hidden and spinning buttons return an empty
 * stream, and Unset is treated as not following.
 */
fun MaterialButton.bindInterestButton(
    data: CardData<*>,
    accessibilityContentDescription: AccessibilityDescription? = null
): Observable<ComponentAction> {
    val state = data.personalization
    if (state !is InterestPersonalization) {
        return resetFollowButton()
    }

    // For Nested, the inner state is read as a Boolean value and used as the selection shown under
    // the spinner.
    return when (val s = state.state) {
        is Personalization.State.Loading -> resetFollowButton()
        is Personalization.State.Unset -> bindFollowState(false, data, accessibilityContentDescription)
        is Personalization.State.Value -> bindFollowState(s.value, data, accessibilityContentDescription)
        is Personalization.State.Nested -> showFollowSpinner((s.state as Personalization.State.Value<Boolean>).value)
    }
}

private fun MaterialButton.bindFollowState(
    isFollowing: Boolean,
    cardData: CardData<*>,
    contentDescription: AccessibilityDescription?
): Observable<ComponentAction> {
    // Stops a spinner left by an earlier Nested bind before the static icon replaces it.
    stopIconAnimation()
    // Shown again after a Loading bind hid it.
    show()

    // Captured before the update so the check below can tell a rebind with the same value (true to
    // true) from a real change (false to true).
    val previous = isSelected
    isSelected = isFollowing
    setIconResource(
        if (isFollowing) {
            AbcNewsResources.followingIcon
        } else {
            AbcNewsResources.notFollowingIcon
        }
    )
    // With a null description, no label is set and no accessibility events are sent, even if the
    // selection changed.
    if (contentDescription != null) {
        setAccessibilityLabel(
            InterestAccessibility.describe(contentDescription, isSelected),
            text.toString()
        )

        // Make sure to only announce selection changes.
        if (previous != isSelected) {
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED)
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
        }
    }

    return buildFollowAction(isFollowing, cardData)
}

/**
 * Used for Loading and for non-interest data: nothing is emitted, so no click stream is attached
 * while hidden.
 */
private fun MaterialButton.resetFollowButton(): Observable<ComponentAction> {
    stopIconAnimation()
    hide()
    return Observable.empty()
}

/**
 * The spinner is installed only when the current icon is not already Animatable, so repeated
 * Nested binds keep the running spinner and leave isSelected untouched.
 */
private fun MaterialButton.showFollowSpinner(selected: Boolean): Observable<ComponentAction> {
    show()
    val spinner = icon
    if (spinner !is Animatable) {
        isSelected = selected
        val drawable = resolveSpinnerDrawable(context)
        icon = drawable
        (drawable as Animatable).start()
    }

    return Observable.empty()
}

/**
 * Resolves the theme's small progress-bar style, then reads that style's indeterminateDrawable;
 * the typed array is recycled before returning, and requireNotNull throws if the style defines no
 * drawable.
 */
private fun resolveSpinnerDrawable(context: Context): Drawable {
    val attrs = TypedValue()
    context.theme.resolveAttribute(android.R.attr.progressBarStyleSmall, attrs, false)
    val array = context.obtainStyledAttributes(attrs.data, intArrayOf(android.R.attr.indeterminateDrawable))
    val drawable = array.getDrawable(0)
    array.recycle()
    return requireNotNull(drawable)
}

private fun MaterialButton.stopIconAnimation() {
    (icon as? Animatable)?.stop()
}

/**
 * The URI is fixed at bind time, so every click emits the same action until the button is bound
 * again with a new state.
 */
private fun MaterialButton.buildFollowAction(
    following: Boolean,
    cardData: CardData<*>
): Observable<ComponentAction> {
    // A tap toggles the state: following asks to unfollow.
    val uri = if (following) {
        InterestUris.unfollowUri()
    } else {
        InterestUris.followUri()
    }
    return clicks()
        .map { cardData.createCardAction(uri) }
}

/**
 * Pairs the URI with this card's data so the action identifies which card was tapped.
 */
private fun <T : ComponentDetail> CardData<T>.createCardAction(uri: Uri): ComponentAction {
    return ComponentAction(
        uri = uri,
        cardData = this
    )
}

/**
 * Each holder created for the interest card type receives the same StringHelper instance.
 */
fun createInterestComponentLayout(stringHelper: StringHelper): CardComponent<InterestCardModel> {
    return CardComponent(
        type = InterestCardType.INTEREST_CARD,
        creator = { InterestCardHolder(it, stringHelper) }
    )
}
