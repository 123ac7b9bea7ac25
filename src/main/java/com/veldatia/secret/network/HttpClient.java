package com.veldatia.secret.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * Holds the app's one Volley queue; requests are tagged with the context that sent them so that a
 * closing screen can cancel its own.
 */
public class HttpClient {

    private static RequestQueue queue;

    /**
     * Built on first use under the class lock. Later calls reuse it, whatever context they pass.
     */
    private static synchronized RequestQueue getQueue(Context context) {
        if (queue == null) {
            File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
            queue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
            queue.start();
        }
        return queue;
    }

    public static void enqueue(Request<?> request, Context context) {
        // The sending context is the tag, so cancelRequests with that same object cancels this
        // request.
        request.setTag(context);
        getQueue(context).add(request);
    }

    public static void cancelRequests(Object tag) {
        // Does nothing before the first request has been queued, or for a null tag.
        if (queue != null && tag != null) {
            queue.cancelAll(tag);
        }
    }
}
