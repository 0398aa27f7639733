package com.lambda.crashreport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Uncaught-exception handler: fills a {@link CrashDetail}, writes its report text to a file in
 * {@link #logDir} (one file a crash, named by time so newer names sort later), starts
 * {@link ReportService} with it, then hands the exception to the handler installed before it.
 */
public class YCrashHandler implements Thread.UncaughtExceptionHandler {

	public static YCrashHandler instance;

	public final File logDir;
	private final Context context;
	private final Thread.UncaughtExceptionHandler previous;
	private final long startMillis = SystemClock.elapsedRealtime();

	private YCrashHandler(Context context) {
		this.context = context.getApplicationContext();
		this.logDir = new File(this.context.getFilesDir(), "crash");
		this.previous = Thread.getDefaultUncaughtExceptionHandler();
	}

	/** Installs the handler for the process (once) and returns it. */
	public static synchronized YCrashHandler init(Context context) {
		if (instance == null) {
			instance = new YCrashHandler(context);
			Thread.setDefaultUncaughtExceptionHandler(instance);
		}
		return instance;
	}

	@Override
	public void uncaughtException(Thread t, Throwable e) {
		try {
			CrashDetail detail = collect(e);
			if (logDir.exists() || logDir.mkdirs()) {
				String name = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(new Date()) + ".log";
				try (FileWriter writer = new FileWriter(new File(logDir, name))) {
					writer.write(detail.getReportText(context));
				}
			}
			context.startService(new Intent(context, ReportService.class).putExtra("__DETAIL__", detail));
		} catch (Throwable err) {
			Log.e("YCrashHandler", "crash report failed", err);
		}
		if (previous != null) {
			previous.uncaughtException(t, e);
		}
	}

	private CrashDetail collect(Throwable e) throws Exception {
		CrashDetail d = new CrashDetail();
		PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		d.packageName = info.packageName;
		d.versionName = info.versionName;
		d.versionCode = info.versionCode;

		Activity top = ActivityUtils.getTopActivity();
		d.resumeActivity = top != null ? top.getClass().getName() : null;
		d.runningMillis = (int) (SystemClock.elapsedRealtime() - startMillis);

		d.totalMem = Utils.getMemInfoBytes("MemTotal");
		d.freeMem = Utils.getMemInfoBytes("MemFree");
		d.availableMem = Utils.getMemInfoBytes("MemAvailable");

		StatFs data = new StatFs(Environment.getDataDirectory().getPath());
		d.totalStorageSize = data.getTotalBytes();
		d.freeBlockSize = data.getFreeBytes();
		d.availableBlockSize = data.getAvailableBytes();
		if (Utils.isExternalStorageMounted()) {
			StatFs ext = new StatFs(Environment.getExternalStorageDirectory().getPath());
			d.externalTotalBlockSize = ext.getTotalBytes();
			d.externalFreeBlockSize = ext.getFreeBytes();
			d.externalAvailableBlockSize = ext.getAvailableBytes();
		}

		d.androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		d.androidVersion = Build.VERSION.RELEASE;
		d.androidLevel = Build.VERSION.SDK_INT;
		d.romId = Utils.getProp(context, "ro.build.display.id");
		d.model = Build.MODEL;
		d.manufacturer = Build.MANUFACTURER;

		d.crashType = e.getClass().getName();
		d.crashMessage = Log.getStackTraceString(e);
		Throwable cause = e;
		while (cause.getCause() != null) {
			cause = cause.getCause();
		}
		d.causeMessage = cause != e ? cause.toString() : null;
		return d;
	}
}
