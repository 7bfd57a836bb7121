/*
 * Runs the phone app end to end under Robolectric with native graphics. run() stores the
 * LocationServer URL as the location endpoint and launches the launcher activity. It keeps
 * building whatever activity the previous one started, until none is started. saveScreen then
 * walks the last activity's view tree, gathering texts from TextViews and from Compose semantics,
 * and writes them and a PNG of the decor view to the given folder.
 */
package com.evtetec.run

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.evtetec.abcnews.application.configuration.endpoint.EndpointRepository
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.LocationServer

/**
 * Starts the phone app from its launcher activity, with the location service stand-in from stubs/,
 * follows the screens it opens, and saves what the last one shows under target/run/phone:
 * screen.png and texts.txt. Run it as the README says.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneAppRun {

    @Test
    fun run() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val server = LocationServer()
        context.getSharedPreferences(EndpointRepository.PREFERENCES_ENDPOINTS, Context.MODE_PRIVATE).edit()
            .putString(EndpointRepository.PREFERENCE_LOCATION_ENDPOINT, server.url).commit()
        var intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var activity: Activity? = null
        while (intent != null) {
            // Each step builds the activity class named in the previous intent and passes that
            // intent along, so its extras reach the new activity.
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                .setup().get()
            // Posted work has to run before nextStartedActivity is read, or a start made from a
            // posted task would be missed.
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(activity).nextStartedActivity
        }
        // activity is null only when the package has no launch intent.
        saveScreen(activity!!, File("target/run/phone"))
        server.close()
    }
}

fun saveScreen(activity: Activity, dir: File) {
    dir.mkdirs()
    val root = activity.window.decorView
    val texts = mutableListOf<String>()
    fun collect(node: SemanticsNode) {
        // Each node's editable text comes before its Text list, and children are visited depth
        // first.
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += it.text }
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
        node.children.forEach(::collect)
    }
    fun walk(view: View) {
        if (view is TextView) texts += view.text.toString()
        // Compose content is reached through the view that implements ViewRootForTest. It is also
        // a ViewGroup, so the walk continues into its child views.
        if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(root)
    // Writes one text per line with a trailing newline, so ["A", "B"] becomes "A\nB\n" and an
    // empty list a lone "\n".
    File(dir, "texts.txt").writeText(texts.joinToString("\n", postfix = "\n"))
    // createBitmap throws for a zero width or height, so this relies on the decor view having been
    // laid out.
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    // PNG is lossless, so the quality of 100 has no effect.
    File(dir, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("${activity.javaClass.simpleName}: ${texts.size} texts, screen saved in ${dir.absolutePath}")
}
