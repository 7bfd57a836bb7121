/*
 * Binds a ScheduleAiring card to its view: it sets the title, loads the image into the logo view
 * with a placeholder drawable if loading fails, and colors the container by whether the airing is
 * live. No actions are ever emitted, so the card is display-only.
 */
package com.evtetec.prism.ui.scheduleAiring

import android.view.View
import androidx.core.content.ContextCompat
import com.evtetec.model.abcnews.scheduleAiring.ScheduleAiring
import com.evtetec.prism.card.CardData
import com.evtetec.prism.card.CardHolder
import com.evtetec.prism.card.CardHolderDefaults
import com.evtetec.prism.card.ComponentAction
import com.evtetec.ui.widgets.unison.loadImage
import com.dtci.prism.abcnews.R
import com.dtci.prism.abcnews.databinding.AbcAiringLiveNowBinding
import io.reactivex.Observable

class AbcAiringLiveNowComponentBinder(view: View) : CardHolder<ScheduleAiring> {

    private val binding = AbcAiringLiveNowBinding.bind(view)

    override fun recycle() {
        CardHolderDefaults.recycle(this)
    }

    override fun bind(cardData: CardData<ScheduleAiring>): Observable<ComponentAction> {
        val data = cardData.data
        // Null if either the image or its url is missing; the null url still goes to loadImage.
        val imageUrl = data.image()?.url()
        binding.apply {
            title.text = data.title
            logoImageView.loadImage(
                imageUrl,
                onError = {
                    logoImageView.setImageDrawable(
                        ContextCompat.getDrawable(binding.root.context,
                            R.drawable.placeholder_logo
                        )
                    )
                }
            )

            // This chooses a color resource id; it is resolved against the root view's context
            // below.
            val backgroundColor = if (data.isLive) {
                R.color.liveColor
            } else {
                R.color.notLiveColor
            }

            container.setBackgroundColor(ContextCompat.getColor(binding.root.context,
                backgroundColor
            ))
        }

        // never() neither emits nor completes.
        return Observable.never()
    }
}
