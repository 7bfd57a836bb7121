/*
 * Binds a WeatherCard's current weather to its card view. It fills the location, icon and reading
 * views, rebuilds one toggle button for each forecast period, and shows the checked period's
 * details in the forecast list. When a button is checked, the code finds the period whose label
 * matches the button text and sets a new WeatherAdapter over that period's details. The first
 * button is checked during bind. Each click on the location view emits a location action that
 * carries the card data.
 */
package com.evtetec.prism.ui.weather

import android.view.View
import android.widget.Button
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.get
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.model.abcnews.CurrentWeather
import com.evtetec.model.abcnews.WeatherCard
import com.evtetec.model.abcnews.WeatherDetail
import com.evtetec.prism.card.CardData
import com.evtetec.prism.card.CardHolder
import com.evtetec.prism.card.CardHolderDefaults
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.getLocationAction
import com.evtetec.ui.widgets.unison.loadImage
import com.dtci.prism.abcnews.R
import com.dtci.prism.abcnews.databinding.AbcWeatherCardBinding
import com.google.android.material.button.MaterialButtonToggleGroup
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

class AbcWeatherCardBinder(view: View) : CardHolder<WeatherCard> {

    private val binding = AbcWeatherCardBinding.bind(view)

    override fun recycle() {
        CardHolderDefaults.recycle(this)
    }

    private fun setupAndManageHourlyDailyToggle(binding: AbcWeatherCardBinding, componentDetail: CurrentWeather) {
        // Buttons from an earlier bind are removed, so a recycled card shows only the current
        // periods.
        binding.hourlyDailyToggleGroup.removeAllViews()

        // Button ids are derived from the card's root id so each period gets a distinct one
        componentDetail.periods().forEachIndexed { index, period ->
            binding.hourlyDailyToggleGroup.addView(
                createToggleButton(
                    binding,
                    period.label(),
                    this.binding.root.id + index
                )
            )
        }

        // This listener is attached before the first button is checked below, so that initial
        // check already fills the forecast list. It replaces the listener of an earlier bind.
        binding.hourlyDailyToggleGroup.clearOnButtonCheckedListeners()
        binding.hourlyDailyToggleGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            onHourlyDailyToggleChanged(binding, componentDetail, group, checkedId, isChecked)
        }

        // With no periods nothing is checked and the listener never runs, so this bind sets no
        // adapter.
        if (binding.hourlyDailyToggleGroup.childCount > 0) {
            binding.hourlyDailyToggleGroup.check(binding.hourlyDailyToggleGroup[0].id)
        }
    }

    private fun setupDivider(binding: AbcWeatherCardBinding) {
        // A recycled holder already has its divider.
        if (binding.forecastRecyclerView.itemDecorationCount == 0) {
            binding.forecastRecyclerView.addItemDecoration(
                binding.forecastRecyclerView.createDividerDecoration()
            )
        }
    }

    private fun RecyclerView.createDividerDecoration(): DividerItemDecoration {
        // The list's layout manager must be a LinearLayoutManager, because the cast needs one; the
        // divider follows its orientation.
        val orientation = (layoutManager as LinearLayoutManager).orientation
        val decoration = DividerItemDecoration(context, orientation)
        val drawable = AppCompatResources.getDrawable(context, R.drawable.weather_divider)
        // If the resource can't be loaded, the decoration keeps its default drawable.
        if (drawable != null) {
            decoration.setDrawable(drawable)
        }
        return decoration
    }

    private fun onHourlyDailyToggleChanged(
        binding: AbcWeatherCardBinding,
        data: CurrentWeather,
        group: MaterialButtonToggleGroup,
        checkedId: Int,
        isChecked: Boolean
    ) {
        // An unchecked event yields an empty list. Every event, checked or not, installs a fresh
        // adapter in place of the old one.
        val details = if (isChecked) data.getItemsForCheckedId(
            checkedId,
            group
        ) else listOf()
        binding.forecastRecyclerView.adapter = WeatherAdapter(details)
    }

    private fun CurrentWeather.getItemsForCheckedId(
        checkedId: Int,
        hourlyDailyToggleGroup: MaterialButtonToggleGroup
    ): List<WeatherDetail> {
        // The period is matched by label text, not by index. For example, with periods labelled
        // "Hourly" and "Daily", checking the second button finds the child with that id and reads
        // "Daily", then returns that period's details. Duplicate labels resolve to the first
        // period, and an id with no matching child gives an empty list.
        for (i in 0 until hourlyDailyToggleGroup.childCount) {
            val button = hourlyDailyToggleGroup.getChildAt(i)

            if (button.id == checkedId) {
                val period = periods().firstOrNull { period -> (button as Button).text == period.label() }
                return period?.details() ?: listOf()
            }
        }
        return listOf()
    }

    override fun bind(cardData: CardData<WeatherCard>): Observable<ComponentAction> {
        val data = cardData.data.currentWeather

        binding.apply {
            locationDropDown.text = data.location()
            weatherIcon.loadImage(data.iconUrl())
            highTempView.text = data.high().formattedHighLow()
            lowTempView.text = data.low().formattedHighLow()
            feelsLikeView.text = data.feelsLike().formattedHighLow()
            precipView.text = data.precip().formattedHighLow()
            // Missing values become empty strings. Only humidity's unit is formatted; the wind and
            // pressure units pass through unchanged.
            currentHumidity.setValueString(data.humidity().value() ?: "", data.humidity().unit().formattedHumidity())
            currentWind.setValueString(data.wind().value() ?: "", data.wind().unit())
            currentPressure.setValueString(data.pressure().value() ?: "", data.pressure().unit())
        }

        setupAndManageHourlyDailyToggle(binding, cardData.data.currentWeather)
        // A divider is added only on this holder's first bind.
        setupDivider(binding)

        // Each click emits one ComponentAction that pairs the location action with this card's
        // data.
        return binding.locationDropDown.clicks().map { ComponentAction(getLocationAction(), cardData) }
    }
}
