/*
 * Runnable that derives an md5 from its key through Md5Util and, when the result is non-empty,
 * saves it to private shared preferences under the download's id as a string.
 */
package app.download;

import android.content.Context;
import android.text.TextUtils;
import app.api.download.model.DownloadInfo;
import app.download.Md5Util;

class Md5SaveTask implements Runnable {
    final String key;
    final DownloadInfo downloadInfo;
    final DownloadManager owner;
    Md5SaveTask(DownloadManager owner, String key, DownloadInfo downloadInfo) {
        this.owner = owner;
        this.key = key;
        this.downloadInfo = downloadInfo;
    }

    @Override
    public void run() {
        String value = Md5Util.getMd5(key);
        // TextUtils.isEmpty is true for both null and empty strings, so neither result writes or
        // overwrites an entry.
        if (TextUtils.isEmpty(value)) return;
        // Stores the computed md5 under the download's id
        AppContext.getContext().getSharedPreferences("sp_ttdownloader_md5", Context.MODE_PRIVATE).edit().putString(String.valueOf(downloadInfo.getId()), value).apply();
    }
}
