/*
 * Work runs on a new plain thread: it fetches with HttpURLConnection and streams the body to the
 * file with Okio. It then posts a Toast through a Handler on the main looper, since the worker
 * thread has no looper to show it. Every outcome, success or any exception, ends in exactly one
 * Toast.
 */
package com.fenlerix.reverse.reverseinvoice;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Downloads an invoice PDF from url, off the main thread, into the app's downloads folder as
 * "<invoice number>.pdf" (slashes made underscores: a file name has none), then tells the user
 * where it is. Constructing it starts the download.
 */
public class DownloadTask {

    public DownloadTask(Activity activity, final String invoiceNumber, final String url) {
        // The application context lets the thread outlive the activity without holding on to it.
        final Context context = activity.getApplicationContext();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String message;
                try {
                    File folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    folder.mkdirs();
                    // Example: invoice number "INV/12/7" becomes INV_12_7.pdf. An existing file of
                    // that name is overwritten.
                    File file = new File(folder, invoiceNumber.replace('/', '_') + ".pdf");
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        // Any status other than 200 throws before the file is opened, so no file
                        // is created for an error page and the failure Toast is shown.
                        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                            throw new Exception("HTTP " + connection.getResponseCode());
                        try (Source in = Okio.source(connection.getInputStream());
                             BufferedSink out = Okio.buffer(Okio.sink(file))) {
                            out.writeAll(in);
                        }
                    } finally {
                        // Runs whether the copy succeeded or threw.
                        connection.disconnect();
                    }
                    message = "Invoice saved to " + file.getAbsolutePath();
                } catch (Exception e) {
                    Log.e("DownloadTask", e.toString());
                    message = "Invoice download failed";
                }
                final String toast = message;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, toast, Toast.LENGTH_LONG).show();
                    }
                });
            }
        }).start();
    }
}
