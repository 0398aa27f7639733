/*
 * Lists the crash log files from YCrashHandler's log directory in reverse path order and shows a
 * chosen file's text in a scrollable TextView over the list. Tapping a row loads that file; Back
 * first hides the text and only then leaves. launch starts the screen from any Context with a file
 * extra, and onCreate displays that file at once after building the list.
 */
package com.lambda.crashreport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class CrashDetailActivity extends AppCompatActivity {

	/**
	 * Its visibility is the only "showing a log" state; onBackPressed and loadLog both depend on
	 * it.
	 */
	public TextView detailView;
	/**
	 * Kept in the same order as the list rows, so a click position indexes straight into it; stays
	 * null when the directory is missing or empty.
	 */
	public File[] logFiles;

	@Override
	public void onBackPressed() {
		if (detailView.getVisibility() == View.VISIBLE) {
			detailView.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crash_detail);
		detailView = (TextView) findViewById(R.id.detail);
		detailView.setMovementMethod(new ScrollingMovementMethod());

		// listFiles returns null when the directory is missing or cannot be read, which the check
		// below handles.
		File[] files = YCrashHandler.instance.logDir.listFiles();
		if (files != null && files.length > 0) {
			// 最新的日志排在前面
			Arrays.sort(files, new Comparator<File>() {
				@Override
				public int compare(File f1, File f2) {
					// Reversed path comparison puts names that sort later first; this is
					// newest-first only when file names sort by time.
					return f2.compareTo(f1);
				}
			});
			ListView listView = (ListView) findViewById(android.R.id.list);
			List<Map<String, String>> list = new ArrayList<>();
			for (File file : files) {
				list.add(Collections.singletonMap("crash", file.getName()));
			}
			ListAdapter listAdapter = new SimpleAdapter(this, list, android.R.layout.simple_list_item_1, new String[]{"crash"}, new int[]{android.R.id.text1});
			listView.setAdapter(listAdapter);

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// No rows exist unless logFiles was set, but the check stops an index into
					// null.
					if (logFiles == null) return;

					showLogFile(CrashDetailActivity.this, logFiles[position]);
				}
			});

			logFiles = files;
		}

		Intent intent = getIntent();
		if (intent.hasExtra("_crash_log_file_")) {
			File file = (File) intent.getSerializableExtra("_crash_log_file_");
			loadLog(file);
		}
	}

	public static void launch(Context context, File file) {
		Intent intent = new Intent(context, CrashDetailActivity.class);
		// NEW_TASK lets a non-Activity context, such as a service or the application, start this
		// activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("_crash_log_file_", file);
		context.startActivity(intent);
	}


	public static void showLogFile(CrashDetailActivity activity, File logFile) {
		activity.loadLog(logFile);
	}

	public static File[] getLogFiles(CrashDetailActivity activity) {
		return activity.logFiles;
	}

	/**
	 * Reads the whole file line by line and rejoins the lines with CRLF; a null or missing file,
	 * or any read error, leaves the view as it was.
	 */
	public final void loadLog(File logFile) {
		if (logFile != null && logFile.exists()) {

			FileReader reader = null;
			try {
				reader = new FileReader(logFile);
				BufferedReader br = new BufferedReader(reader);
				// Presized from the file length so that typical logs need no regrowth; the cast to
				// int truncates very large lengths.
				StringBuilder builder = new StringBuilder((int) logFile.length());
				String line;
				while ((line = br.readLine()) != null) {
					builder.append(line);
					builder.append('\r').append('\n');
				}
				detailView.setText(builder.toString());
				detailView.setVisibility(View.VISIBLE);
			} catch (Exception ignore) {
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException ignore_1) {
					}
				}
			}
		}
	}

}
