/*
 * Follows the TV app from its launcher activity through every screen it starts, then records the
 * last screen's texts and a rendering of it. Each pass builds the activity named by the previous
 * intent, idles the main looper so startup work finishes, and takes the next started intent; the
 * loop ends when an activity starts nothing.
 */
package com.evtetec.datg.run

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the TV app from its TV launcher activity (with the deep link given as -Ddeeplink=, if
 * any), follows the screens it opens, and saves what the last one shows under target/run/tv:
 * screen.png and texts.txt. Run it as the README says.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TvAppRun {

    @Test
    fun run() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        var intent: Intent? = launcher.setClassName(info.packageName, info.name)
        System.getProperty("deeplink")?.let { intent!!.data = android.net.Uri.parse(it) }
        var activity: Activity? = null
        while (intent != null) {
            // Intents must name their class explicitly, since the class is loaded from the
            // component name.
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                .setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(activity).nextStartedActivity
        }
        val dir = File("target/run/tv").apply { mkdirs() }
        val root = activity!!.window.decorView
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            // Depth-first in child order, so texts.txt lists texts in the view tree's order.
            if (view is TextView) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        File(dir, "texts.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        // A decor view that never got a size makes createBitmap throw, as width and height must be
        // positive.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // Native graphics mode makes this draw real pixels rather than leave a blank bitmap.
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality argument has no effect.
        File(dir, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${activity.javaClass.simpleName} (${activity.intent.data ?: "no deep link"}): ${texts.size} texts, screen saved in ${dir.absolutePath}")
    }
}
