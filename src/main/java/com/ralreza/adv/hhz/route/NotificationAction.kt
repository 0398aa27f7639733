package com.ralreza.adv.hhz.route

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews

import androidx.annotation.Keep
import androidx.core.app.NotificationManagerCompat

import com.blankj.utilcode.util.Utils
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.ui.splash.SplashActivity
import com.ralreza.lib.base.YYHtml
import com.garrotra.nonview.router.anno.RouterRule

@RouterRule("route://normal/action/notification")
class NotificationAction : BaseAction<NotificationAction.Params>() {

    @Keep
    data class Params(
            val text: String?,
            val btnText: String?
    )

    override fun execute(context: Context, data: String) {
        val appContext = Utils.getApp()

        val notificationCompat = NotificationManagerCompat.from(appContext)
        /**
         * The check uses the application context and runs before the data is parsed, so a disabled
         * state skips all further work.
         */
        if (!notificationCompat.areNotificationsEnabled()) return

        val base = fromJson(data, Params::class.java)

        val remoteViews = RemoteViews(context.packageName, R.layout.layout_notification)

        /**
         * Null or blank text leaves the layout's own subtitle. Text that YYHtml.toSpanned throws
         * on becomes an empty subtitle.
         */
        base.text?.takeIf { it.isNotBlank() }?.also {
            val subTitle = try {
                YYHtml.toSpanned(it, 0)
            } catch (e: Exception) {
                ""
            }

            remoteViews.setTextViewText(R.id.v_sub_title, subTitle)
        }

        base.btnText?.takeIf { it.isNotBlank() }?.also {
            remoteViews.setTextViewText(R.id.btn_notify, base.btnText)
        }

        val intent = Intent(context, SplashActivity::class.java)
        /**
         * The launch intent carries the boolean extra _extra_from_notify_ set to true.
         */
        intent.putExtra("_extra_from_notify_", true)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)

        /**
         * Android 12 and later require an explicit mutability flag on a PendingIntent, so
         * FLAG_IMMUTABLE is passed there and 0 on older versions.
         */
        val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
        )

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val notification: Notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "3513241234", "channel_hhz", NotificationManager.IMPORTANCE_DEFAULT
            )

            // Creating a channel whose id already exists does not create a duplicate, so this
            // safely runs on every call.
            manager.createNotificationChannel(notificationChannel)

            val builder = Notification.Builder(context, notificationChannel.id)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setCustomContentView(remoteViews)
                .apply {
                    // FLAG_NO_CLEAR is set inside a try, so any exception only leaves the
                    // notification without that flag.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) try {
                        setFlag(Notification.FLAG_NO_CLEAR, true)
                    } catch (e: Exception) {
                    }
                }
                .setContentIntent(pendingIntent)

            builder.build()
        } else {
            Notification().apply {
                icon = R.mipmap.ic_launcher
                contentView = remoteViews
                // The OR keeps any bits already in flags while adding FLAG_NO_CLEAR.
                flags = flags or Notification.FLAG_NO_CLEAR
                contentIntent = pendingIntent
            }
        }

        /**
         * The fixed id means each call replaces the previous notification instead of adding
         * another one.
         */
        manager.notify(43524245, notification)
    }
}
