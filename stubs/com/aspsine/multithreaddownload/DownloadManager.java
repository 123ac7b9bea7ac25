// Stand-in for MultiThreadDownload's DownloadManager: downloads each request to its file over
// HttpURLConnection on a background thread (one connection per task, resumed with a Range header
// after a pause) and reports to the callback on the main thread.
package com.aspsine.multithreaddownload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Tasks live only in memory here, so paused or failed downloads are forgotten when the process
 * ends, unlike the library, which records download progress in a database.
 */
public class DownloadManager {
    private static final DownloadManager instance = new DownloadManager();

    private final Map<String, Task> tasks   = new HashMap<>();
    private final Handler           handler = new Handler(Looper.getMainLooper());
    private ExecutorService         executor;

    public static DownloadManager getInstance() {
        return instance;
    }

    public synchronized void init(Context context, DownloadConfiguration config) {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(Math.max(1, config.maxThreadNum));
        }
    }

    /** Starts the request, or resumes the paused task with this tag. */
    public synchronized void download(DownloadRequest request, String tag, CallBack callBack) {
        Task task = tasks.get(tag);
        if (task != null && task.running) {
            task.callBack = callBack;
            return;
        }
        if (task == null || !task.info.uri.equals(request.uri)) {
            task = new Task(tag, new DownloadInfo(request.uri, new File(request.folder, request.name.toString())));
            tasks.put(tag, task);
        }
        task.callBack = callBack;
        task.running = true;
        task.paused = false;
        task.canceled = false;
        callBack.onStarted();
        if (executor == null) {
            // This stub ignores the context passed to init, so null does no harm here, though the
            // library needs a context for its database.
            init(null, new DownloadConfiguration());
        }
        executor.execute(task);
    }

    public synchronized void pause(String tag) {
        Task task = tasks.get(tag);
        if (task != null && task.running) {
            task.paused = true;
        }
    }

    /** Stops the task, deletes its partial file and forgets it. */
    public synchronized void cancel(String tag) {
        Task task = tasks.get(tag);
        if (task == null) {
            return;
        }
        if (task.running) {
            task.canceled = true;
        } else {
            tasks.remove(tag);
            task.info.file.delete();
            post(task, 6, null);
        }
    }

    public synchronized void pauseAll() {
        for (Task task : tasks.values()) {
            if (task.running) {
                task.paused = true;
            }
        }
    }

    /** As cancel, but without a callback. */
    public synchronized void delete(String tag) {
        Task task = tasks.get(tag);
        if (task != null) {
            task.callBack = null;
            cancel(tag);
        }
    }

    /** The unfinished task with this tag or url, or null. */
    public synchronized DownloadInfo getDownloadInfo(String tagOrUrl) {
        // Only tasks still held in memory are found here, while the library can also return
        // downloads it recorded in its database.
        Task task = tasks.get(tagOrUrl);
        if (task != null) {
            return task.info;
        }
        for (Task t : tasks.values()) {
            if (t.info.uri.equals(tagOrUrl)) {
                return t.info;
            }
        }
        return null;
    }

    private synchronized void finish(Task task) {
        task.running = false;
        if (!task.paused && tasks.get(task.tag) == task) {
            tasks.remove(task.tag);
        }
    }

    private void post(final Task task, final int event, final Object arg) {
        final CallBack callBack = task.callBack;
        if (callBack == null) {
            return;
        }
        final DownloadInfo info = task.info;
        final long finished = info.finished, total = info.total;
        final int progress = info.progress;
        handler.post(new Runnable() {
            @Override
            public void run() {
                switch (event) {
                    case 1: callBack.onConnecting(); break;
                    case 2: callBack.onConnected(total, (Boolean) arg); break;
                    case 3: callBack.onProgress(finished, total, progress); break;
                    case 4: callBack.onCompleted(); break;
                    case 5: callBack.onDownloadPaused(); break;
                    case 6: callBack.onDownloadCanceled(); break;
                    default: callBack.onFailed((DownloadException) arg); break;
                }
            }
        });
    }

    private class Task implements Runnable {
        final String tag;
        final DownloadInfo info;
        volatile CallBack callBack;
        volatile boolean running, paused, canceled;

        Task(String tag, DownloadInfo info) {
            this.tag = tag;
            this.info = info;
        }

        @Override
        public void run() {
            HttpURLConnection connection = null;
            try {
                post(this, 1, null);
                File file = info.file;
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                long start = file.exists() ? file.length() : 0;
                connection = (HttpURLConnection) new URL(info.uri).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                if (start > 0) {
                    connection.setRequestProperty("Range", "bytes=" + start + "-");
                }
                int code = connection.getResponseCode();
                boolean ranged = code == HttpURLConnection.HTTP_PARTIAL;
                if (code != HttpURLConnection.HTTP_OK && !ranged) {
                    throw new DownloadException("HTTP " + code + " for " + info.uri);
                }
                if (!ranged) {
                    start = 0;
                }
                int length = connection.getContentLength();
                info.finished = start;
                info.total = length < 0 ? -1 : start + length;
                post(this, 2, ranged);
                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(file, ranged);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while (!paused && !canceled && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        info.finished += n;
                        int progress = info.total > 0 ? (int) (info.finished * 100 / info.total) : 0;
                        if (progress != info.progress || info.total <= 0) {
                            info.progress = progress;
                            post(this, 3, null);
                        }
                    }
                } finally {
                    out.close();
                    in.close();
                }
                if (canceled) {
                    file.delete();
                    paused = false;
                    post(this, 6, null);
                } else if (paused) {
                    post(this, 5, null);
                } else {
                    info.progress = 100;
                    post(this, 4, null);
                }
            } catch (DownloadException e) {
                paused = true;
                post(this, 7, e);
            } catch (IOException e) {
                paused = true;
                post(this, 7, new DownloadException(e.toString(), e));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                finish(this);
            }
        }
    }
}
