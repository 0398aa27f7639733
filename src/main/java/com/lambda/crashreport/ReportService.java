/*
 * Receives a CrashDetail under the "__DETAIL__" extra, writes its report text to the error log
 * with tag "Report", and then stops itself three seconds later. Binding is not supported.
 */
package com.lambda.crashreport;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

public class ReportService extends Service {

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent skips the report and stops the service at once.
		if (intent != null) {
			CrashDetail detail = intent.getParcelableExtra("__DETAIL__");
			if (detail != null) {
				String report = detail.getReportText(this);
				Log.e("Report", report);
			}
			// The Handler uses the main looper, so stopSelf runs on the main thread after a 3000
			// ms delay.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					stopSelf();
				}
			}, 3000);
		} else {
			stopSelf();
		}
		return super.onStartCommand(intent, flags, startId);
	}
}
