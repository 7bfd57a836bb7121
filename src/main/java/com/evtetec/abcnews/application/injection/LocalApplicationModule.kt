package com.evtetec.abcnews.application.injection

import com.evtetec.abcnews.core.CoreStrings
import com.evtetec.common.DeviceInfo
import com.evtetec.cuento.ad.display.google.banner.BannerAdSize
import com.evtetec.cuento.ad.display.google.banner.BannerAdsSizeStrategy
import com.evtetec.helper.app.StringHelper

class LocalApplicationModule {

    /**
     * The strategy here maps between a recognized ad unit and its appropriate banner ad size.
     * Any other ad unit falls back to a 300x250 size.
     * */
    fun provideGoogleBannerAdsSizeStrategy(stringHelper: StringHelper, deviceInfo: DeviceInfo): BannerAdsSizeStrategy {
        val banner = if (deviceInfo.isTablet()) {
            BannerAdSize.TabletBanner
        } else {
            BannerAdSize.PhoneBanner
        }
        // Both ad units get the same device-dependent size, and equal unit strings collapse into
        // one map entry. The 300x250 default applies only through getValue; a plain get on an
        // unknown unit still returns null.
        return BannerAdsSizeStrategy(
            mapOf(
                stringHelper.getString(CoreStrings.primaryBannerAdUnit) to banner,
                stringHelper.getString(CoreStrings.secondaryBannerAdUnit) to banner
            ).withDefault { BannerAdSize.Custom(300, 250) }
        )
    }

    fun provideOneIdClient(builder: ServiceComponent.Builder, oneIdClientId: String): ServiceSubcomponent =
        builder.oneIdClientId(oneIdClientId).build()
}
