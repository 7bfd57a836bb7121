/*
 * Gives download workers their notification parts: a manager with the low-importance downloads
 * channel registered, an ongoing builder with an indeterminate bar, ForegroundInfo, and a progress
 * post for each entity. The foreground notification uses id 1, and progress posts use id 2 with
 * the entity id as tag, so they don't replace one another.
 */
package com.evtetec.persistence.core.work

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.ForegroundInfo
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.evtetec.abcnews.R
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Base of the workers that download an entity (of type T) for offline reading. It runs in the
 * foreground with a notification, and shows the download's progress in the downloads channel.
 */
abstract class EntityDownloadWorker<T>(appContext: Context, workerParams: WorkerParameters) :
    RxWorker(appContext, workerParams) {

    protected fun createNotificationManager(): NotificationManager {
        val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O, where creating an existing channel again keeps the
        // user's settings; on older versions the builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, applicationContext.getString(R.string.download_channel_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        return manager
    }

    protected fun createNotificationBuilder(): NotificationCompat.Builder =
        NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(applicationContext.getString(R.string.download_notification_title))
            .setProgress(0, 0, true)
            .setOngoing(true)

    protected fun createForegroundInfo(notification: Notification) = ForegroundInfo(FOREGROUND_NOTIFICATION_ID, notification)

    /**
     * One notification for each entity, tagged with its id.
     */
    protected fun showProgressNotification(manager: NotificationManager, builder: NotificationCompat.Builder, id: String) =
        manager.notify(id, PROGRESS_NOTIFICATION_ID, builder.build())

    companion object {
        const val CHANNEL_ID = "downloads"
        const val PROGRESS_NOTIFICATION_ID = 2
        private const val FOREGROUND_NOTIFICATION_ID = 1
    }
}

/**
 * A worker's hold on the app's download semaphore, which lets one download run at a time. Release
 * gives back the permit this holder took, once, however often it is called.
 */
class DownloadSemaphore {
    /**
     * Set only after the permit is taken; compareAndSet in release lets just one of several
     * concurrent callers give the permit back.
     */
    private val held = AtomicBoolean()

    fun acquire() {
        // Blocks the calling thread until the single permit is free.
        DOWNLOADS.acquire()
        held.set(true)
    }

    fun release() {
        if (held.compareAndSet(true, false)) DOWNLOADS.release()
    }

    private companion object {
        /**
         * Lives in a companion object, so every DownloadSemaphore in the process shares this one
         * permit.
         */
        val DOWNLOADS = Semaphore(1)
    }
}
