/*
 * Static helpers for crash data: a blank-string test, an external-storage mounted check, reading
 * one /proc/meminfo entry in bytes, and system property lookup. getProp runs getprop at most once
 * per process, parses its "[key]: [value]" lines into the shared static props map, and then
 * answers every later lookup from that map.
 */
package com.lambda.crashreport;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

	public static boolean isBlank(String str) {
		// Whitespace-only strings count as blank as well as null.
		return str == null || str.trim().length() <= 0;
	}

	public static boolean isExternalStorageMounted() {
		// Any Throwable from the state query makes the result false.
		try {
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				return true;
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return false;
	}

	/**
	 * 读取/proc/meminfo中指定项的值,单位是字节
	 *
	 * @param key 内存信息类型
	 * @return 该项内存大小,读取失败时为0
	 */
	public static long getMemInfoBytes(String key) {
		long total = 0;
		FileReader fr = null;
		try {
			fr = new FileReader("/proc/meminfo");
			BufferedReader br = new BufferedReader(fr, 2048);
			String line;
			while ((line = br.readLine()) != null) {
				// Matching is by prefix, so the first line that starts with key wins.
				if (line.startsWith(key)) {
					// For "MemTotal:  3824512 kB" the split gives "3824512 kB", the "kb" is
					// removed, trim leaves 3824512, and the return is 3824512 × 1024 = 3916300288.
					String[] array = line.split(":\\s+", 2);
					String t = array[1].toLowerCase().replace("kb", "");
					total = Long.parseLong(t.trim());
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fr != null) {
				try {
					fr.close();
				} catch (IOException ignore) {
				}
			}
		}
		// meminfo reports kB, hence the × 1024; an absent key or a parse failure leaves total at
		// 0.
		return total * 1024;
	}


	/**
	 * Null until the first getProp call that is not made under low memory.
	 */
	public static Map<String, String> props;

	/**
	 * Returns "" for a blank key and "fail" under low memory or when the key is absent.
	 */
	public static String getProp(Context context, String key) {
		if (key == null || key.trim().equals("")) {
			return "";
		}
		// Filled once per process (not while memory is low) and never refreshed; every later call,
		// any key, reads this map.
		if (props == null) {
			props = new HashMap<>();
			boolean lowMemory = false;
			if (context != null) {
				ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
				try {
					ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
					mActivityManager.getMemoryInfo(mi);
					lowMemory = mi.lowMemory;
				} catch (Throwable t) {
					t.printStackTrace();
				}
			}
			List<String> lines = null;
			if (lowMemory) {
				// Under low memory nothing is cached: this call returns "fail" and a later call
				// tries again.
				props = null;
				return "fail";
			} else {
				BufferedReader output = null;
				BufferedReader error = null;
				try {
					Process proc;
					String s;

					File file = new File("/system/bin/sh");
					String cmd = "getprop";
					// Uses /system/bin/sh when it exists and is executable; otherwise it relies on
					// "sh" being found on the PATH.
					String[] shellCmd = {!file.exists() || !file.canExecute() ? "sh" : "/system/bin/sh", "-c", cmd};
					proc = Runtime.getRuntime().exec(shellCmd);
					output = new BufferedReader(new InputStreamReader(proc.getInputStream()));
					// 只有完整读完输出和错误流后才采用结果
					List<String> result = new ArrayList<>();
					while ((s = output.readLine()) != null) {
						result.add(s);
					}
					// stderr is read only after stdout ends, and its lines also go through the
					// pattern below.
					error = new BufferedReader(new InputStreamReader(proc.getErrorStream()));
					while ((s = error.readLine()) != null) {
						result.add(s);
					}
					// lines is set only after both streams are read; an exception leaves it null,
					// so the cache stays empty for good.
					lines = result;
				} catch (Throwable ignore) {
				} finally {
					if (output != null) {
						try {
							output.close();
						} catch (Exception ignore) {
						}
					}
					if (error != null) {
						try {
							error.close();
						} catch (Exception ignore) {
						}
					}
				}
			}
			if (lines != null && lines.size() > 0) {
				// A line "[a.b]: [x]" stores key "a.b" with value "x"; the value group may be
				// empty, and lines that do not match are skipped.
				Pattern usbConfigurationPattern = Pattern.compile("\\[(.+)\\]: \\[(.*)\\]");
				for (String line : lines) {
					Matcher m = usbConfigurationPattern.matcher(line);
					if (m.find()) {
						props.put(m.group(1), m.group(2));
					}
				}
			}
		}
		return props.containsKey(key) ? props.get(key) : "fail";
	}


}
