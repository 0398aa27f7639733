/*
 * Downloads an image from a URL sent by the web page into an "Others" folder under the public DCIM
 * directory, then reports success or failure to the page as JSON with a boolean "success" field.
 * handleRequest starts a worker thread running ImageDownloader. The worker never calls the
 * callback itself. It posts a message holding the saved file (or an error text) together with the
 * callback to the handler made in the constructor. handleMessage runs on that handler's thread,
 * asks the media scanner to index a saved file, and sends the reply.
 */
package com.lambda.library.jsbridgex.handler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.text.TextUtils;

import com.lambda.library.jsbridgex.bridge.CallBackFunction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveImageToAlbumHandler extends BaseBridgeHandler implements Handler.Callback {

    /**
     * A weak reference lets the context be collected while a download runs; in that case the scan
     * broadcast is skipped but the result is still sent.
     */
    public final WeakReference<Context> contextRef;
    public final Handler handler;
    /**
     * Overwritten from each incoming message before replying, so it holds the callback of the most
     * recently handled result, which sendResult then uses.
     */
    public CallBackFunction callback;

    public SaveImageToAlbumHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
        // Handler(Callback) binds to the Looper of the constructing thread, so the constructor
        // must run on a thread that has one; handleMessage then runs on that thread.
        this.handler = new Handler(this);
    }

    public final void sendResult(boolean success) {
        if (callback != null) {
            JSONObject result = new JSONObject();
            try {
                result.put("success", success);
            } catch (JSONException ignored) {
            }
            callback.onResult(result.toString());
        }
    }

    @Override
    public void handleRequest(String data, CallBackFunction function) throws JSONException {
        JSONObject object = new JSONObject(data);
        // A missing "url" throws JSONException here, before any thread is started.
        String url = object.getString("url");
        ImageDownloader downloader = new ImageDownloader(url);
        downloader.function = function;
        new Thread(downloader).start();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The payload is a two-element array built by ImageDownloader: the File or an error text
        // first, then the request's callback.
        Object[] payload = (Object[]) msg.obj;
        callback = (CallBackFunction) payload[1];
        // 1 means the file was fully written; -1 covers every failure, and only the false flag
        // reaches the page.
        switch (msg.what) {
            case 1:
                Context context = contextRef.get();
                if (context != null) {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    File file = (File) payload[0];
                    intent.setData(Uri.fromFile(file));
                    context.sendBroadcast(intent);
                }
                sendResult(true);
                break;
            case -1:
                sendResult(false);
                break;
        }
        // Returning false lets Handler also call its own handleMessage, which does nothing for a
        // plain Handler.
        return false;
    }

    private final class ImageDownloader implements Runnable {
        public final String url;
        public CallBackFunction function;

        public ImageDownloader(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            HttpURLConnection conn = null;
            FileOutputStream fos = null;
            try {
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Others");
                // An existing folder or a successful mkdirs continues; otherwise the IOException
                // below lands in the catch and is reported as a failure.
                if (dir.exists() || dir.mkdirs()) {
                    StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
                    // The cast to long comes before multiplying: 1,000,000 blocks of 4096 bytes is
                    // 4,096,000,000, beyond int range.
                    long available = (long) statFs.getAvailableBlocks() * statFs.getBlockSize();
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        String lengthHeader = conn.getHeaderField("content-length");
                        // A missing length becomes 0, so the space check passes; a non-numeric
                        // header throws NumberFormatException, caught below as a failure.
                        long length = TextUtils.isEmpty(lengthHeader) ? 0 : Long.parseLong(lengthHeader);
                        if (available >= length) {
                            String type = conn.getHeaderField("content-type");
                            // The extension is the text after the first six characters of the
                            // type, e.g. "image/png" gives "png"; a type without "image/" gives no
                            // extension.
                            String ext = !TextUtils.isEmpty(type) && type.contains("image/") ?
                                    type.substring(6) : null;
                            // Names look like "IMG-<millis>.png", made unique per millisecond.
                            StringBuilder builder = new StringBuilder("IMG-").append(System.currentTimeMillis());
                            if (!TextUtils.isEmpty(ext)) {
                                builder.append(".").append(ext);
                            }
                            File file = new File(dir, builder.toString());
                            fos = new FileOutputStream(file);
                            InputStream in = conn.getInputStream();
                            // Copies the body in 480-byte chunks until read returns -1.
                            byte[] buffer = new byte[480];
                            int count;
                            while (-1 != (count = in.read(buffer))) {
                                fos.write(buffer, 0, count);
                            }
                            handler.obtainMessage(1, new Object[]{file, function}).sendToTarget();
                        } else {
                            throw new IOException("存储空间不足");
                        }
                    } else {
                        // Any status other than 200 is reported as a failure without reading the
                        // body.
                        handler.obtainMessage(-1, new Object[]{conn.getResponseMessage(), function}).sendToTarget();
                    }
                } else {
                    throw new IOException("创建目录失败");
                }
            } catch (Exception e) {
                // Catches every exception type, including a malformed URL or bad length header, so
                // such failures also post a -1 message.
                handler.obtainMessage(-1, new Object[]{e.getLocalizedMessage(), function}).sendToTarget();
            } finally {
                // Runs on success and failure alike; errors while closing the file are ignored.
                if (conn != null) {
                    conn.disconnect();
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }
}
