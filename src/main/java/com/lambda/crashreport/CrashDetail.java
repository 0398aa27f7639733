/*
 * Holds one crash snapshot (app identity, last resumed activity, running time, memory and storage
 * sizes, device data, crash messages and extras) and moves it between components as a Parcelable.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them. Parcel
 * values carry no keys, so the two methods must change together. getReportText turns the snapshot
 * into a CRLF-separated text report and needs a Context only to format the byte counts.
 */
package com.lambda.crashreport;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.format.Formatter;

import java.util.Locale;
import java.util.Map;

public class CrashDetail implements Parcelable {

	/**
	 * Android looks up unparcelling through a public static field with exactly this name;
	 * createFromParcel hands the Parcel to the Parcel constructor.
	 */
	public static final Parcelable.Creator<CrashDetail> CREATOR = new Creator<CrashDetail>() {
		@Override public CrashDetail createFromParcel(Parcel source) {
			return new CrashDetail(source);
		}

		@Override public CrashDetail[] newArray(int size) {
			return new CrashDetail[size];
		}
	};

	public String packageName;              // 应用包名
	public String versionName;              // 应用版本号
	public int versionCode;                 // 应用build号

	public String resumeActivity;           // 最后访问的Activity
	public int runningMillis;               // 应用程序启动时间

	public long totalMem;                   // 系统总的可用物理内存
	public long freeMem;                    // 系统剩余的可用物理内存
	public long availableMem;               // 当前可以使用的内存

	public long totalStorageSize;           // Flash总大小
	public long freeBlockSize;              // Flash剩余大小
	public long availableBlockSize;         // Flash当前可用大小

	public long externalTotalBlockSize;     // SD卡总大小
	public long externalFreeBlockSize;      // SD卡剩余大小
	public long externalAvailableBlockSize; // SD卡当前可用大小

	public String androidId;
	public String androidVersion;
	public int androidLevel;
	public String romId;                    // ROM号
	public String model;
	public String manufacturer;

	public String crashType;                // Crash类型
	public String crashMessage;             // 崩溃信息
	public String causeMessage;             // 顶层异常的信息

	/**
	 * May be null; when set, getReportText prints each entry as a "key: value" line in the map's
	 * own iteration order.
	 */
	public Map<String, String> extras;      // 其他附加信息


	/**
	 * Leaves every field at its default, so callers fill the public fields directly before sending
	 * or formatting.
	 */
	public CrashDetail() {
	}

	/**
	 * Each read must match the type and position of the matching write in writeToParcel; swapping
	 * or inserting one read shifts every later value.
	 */
	public CrashDetail(Parcel source) {
		packageName = source.readString();
		versionName = source.readString();
		versionCode = source.readInt();

		resumeActivity = source.readString();
		runningMillis = source.readInt();

		totalMem = source.readLong();
		freeMem = source.readLong();
		availableMem = source.readLong();

		totalStorageSize = source.readLong();
		freeBlockSize = source.readLong();
		availableBlockSize = source.readLong();

		externalTotalBlockSize = source.readLong();
		externalFreeBlockSize = source.readLong();
		externalAvailableBlockSize = source.readLong();

		androidId = source.readString();
		androidVersion = source.readString();
		androidLevel = source.readInt();
		romId = source.readString();
		model = source.readString();
		manufacturer = source.readString();

		crashType = source.readString();
		crashMessage = source.readString();
		causeMessage = source.readString();

		// readHashMap returns an untyped map that is assigned unchecked; a null map written by
		// writeMap comes back as null.
		extras = source.readHashMap(ClassLoader.getSystemClassLoader());
	}

	/**
	 * Sections go in a fixed order: crash line, optional cause, extras, app data, memory and
	 * storage sizes, device data, and then a closing length line.
	 */
	public String getReportText(Context context) {
		StringBuilder builder = new StringBuilder(6000);

		// StringBuilder appends a null String as the text "null", so missing fields still give a
		// line rather than an exception.
		builder.append(crashType);
		builder.append(": ");
		builder.append(crashMessage);
		builder.append("\r\n");

		// The cause line is skipped both when causeMessage is null and when it is empty.
		if (!TextUtils.isEmpty(causeMessage)) {
			builder.append("Cause by: ");
			builder.append(causeMessage);
			builder.append("\r\n");
		}

		// A blank line separates the extras block from the crash lines; with null extras the app
		// data follows directly.
		if (extras != null) {
			builder.append("\r\n");
			for (Map.Entry<String, String> entry : extras.entrySet()) {
				builder.append(entry.getKey());
				builder.append(": ");
				builder.append(entry.getValue());
				builder.append("\r\n");
			}
		}

		builder.append("Package Name: ");
		builder.append(packageName);
		builder.append("\r\n");

		builder.append("Version Name: ");
		builder.append(versionName);
		builder.append(", Version Code: ");
		builder.append(versionCode);
		builder.append("\r\n");

		builder.append("Resume activity: ");    //ACTIVITY记录
		builder.append(resumeActivity);
		builder.append("\r\n");

		// 程序启动后的时间
		builder.append(String.format(Locale.CHINA, "Running millis: %s秒\r\n", runningMillis));

		//手机内存相关信息
		builder.append("TotalMem: ");
		// formatFileSize turns a raw byte count into a short size string for the context's locale;
		// each memory and storage field below is formatted the same way.
		builder.append(Formatter.formatFileSize(context, totalMem));
		builder.append("\r\n");

		builder.append("FreeMem: ");
		builder.append(Formatter.formatFileSize(context, freeMem));
		builder.append("\r\n");

		builder.append("AvailableMem: ");
		builder.append(Formatter.formatFileSize(context, availableMem));
		builder.append("\r\n");

		builder.append("TotalStorageSize: ");
		builder.append(Formatter.formatFileSize(context, totalStorageSize));
		builder.append("\r\n");

		builder.append("FreeBlockSize: ");
		builder.append(Formatter.formatFileSize(context, freeBlockSize));
		builder.append("\r\n");

		builder.append("AvailableBlockSize: ");
		builder.append(Formatter.formatFileSize(context, availableBlockSize));
		builder.append("\r\n");

		builder.append("ExternalTotalBlockSize: ");
		builder.append(Formatter.formatFileSize(context, externalTotalBlockSize));
		builder.append("\r\n");

		builder.append("ExternalFreeBlockSize: ");
		builder.append(Formatter.formatFileSize(context, externalFreeBlockSize));
		builder.append("\r\n");

		builder.append("ExternalAvailableBlockSize: ");
		builder.append(Formatter.formatFileSize(context, externalAvailableBlockSize));
		builder.append("\r\n");

		// 设备信息
		builder.append("Android ID: ");   //异常手机的android id
		builder.append(androidId);
		builder.append("\r\n");

		builder.append("Android ");       // android系统版本
		builder.append(androidVersion);
		builder.append(", Level ");
		builder.append(androidLevel);
		builder.append("\r\n");

		builder.append("ROM ID: ");       // ROM号
		builder.append(romId);
		builder.append("\r\n");

		builder.append("Model: ");        // 手机型号
		builder.append(model);
		builder.append("\r\n");

		builder.append("Manufacturer: "); // 手机厂商
		builder.append(manufacturer);

		builder.append("\r\n\r\n");
		// The count covers only the text built so far and not this trailer itself; if the builder
		// holds 850 characters, "log length: 850" is appended.
		builder.append(String.format(Locale.CHINA, "log length: %d", builder.length()));

		return builder.toString();
	}

	@Override
	public int describeContents() {
		// The object holds no file descriptors, so no special content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(packageName);
		dest.writeString(versionName);
		dest.writeInt(versionCode);

		dest.writeString(resumeActivity);
		dest.writeInt(runningMillis);

		dest.writeLong(totalMem);
		dest.writeLong(freeMem);
		dest.writeLong(availableMem);

		dest.writeLong(totalStorageSize);
		dest.writeLong(freeBlockSize);
		dest.writeLong(availableBlockSize);

		dest.writeLong(externalTotalBlockSize);
		dest.writeLong(externalFreeBlockSize);
		dest.writeLong(externalAvailableBlockSize);

		dest.writeString(androidId);
		dest.writeString(androidVersion);
		dest.writeInt(androidLevel);
		dest.writeString(romId);
		dest.writeString(model);
		dest.writeString(manufacturer);

		dest.writeString(crashType);
		dest.writeString(crashMessage);
		dest.writeString(causeMessage);

		// writeMap can record a null map, which readHashMap in the constructor restores as null.
		dest.writeMap(extras);
	}
}
