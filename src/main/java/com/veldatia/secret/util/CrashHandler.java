/*
 * Appends the stack trace of an uncaught throwable, after a timestamp line, to log.txt in the
 * app's external "log" files directory, then kills the current process. With no throwable or no
 * write permission, it kills the process without logging. getInstance returns the one instance,
 * built eagerly at class load.
 */
package com.veldatia.secret.util;

import android.text.TextUtils;
import android.util.Log;

import com.veldatia.secret.App;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    static final String TAG = CrashHandler.class.getName();

    private static CrashHandler INSTANCE = new CrashHandler();

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    // 在发生程序crash时会调用此函数进行日志捕获
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // 如果没有异常或没有写权限，直接将进程kill
        if (ex == null || !FileUtils.hasWritePermission(App.getContext())) {
            android.os.Process.killProcess(android.os.Process.myPid());
            return;
        }

        File tmpDir = App.getContext().getExternalFilesDir("log");
        File file = new File(tmpDir, "log.txt");

        // 实际捕获行为的部分
        String crashInfo = Log.getStackTraceString(ex);

        // Logging comes before the kill; writeLog catches its I/O exceptions, so the kill still
        // runs after a failed write.
        writeLog(file, crashInfo);
        // 结束当前错误的进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    // 追加写入到 log/log.txt 中
    private void writeLog(File file, String crashInfo) {
        try {
            // The file is created on the first crash; if creation throws, this crash is not
            // recorded.
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            return;
        }

        if (file == null || !file.exists() || TextUtils.isEmpty(crashInfo)) {
            return;
        }

        // 在文件末尾写入时间和异常信息
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "rw");
            // Seeking to the current length turns each write into an append, so earlier crash
            // entries stay in the file.
            raf.seek(file.length());

            String time = "\n<----" + new Date().toString() + "---->\n";
            // writeChars emits each char as two bytes, high byte first, so log.txt has to be read
            // as UTF-16BE.
            raf.writeChars(time);
            raf.writeChars(crashInfo);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    // 忽略关闭异常
                }
            }
        }
    }
}
