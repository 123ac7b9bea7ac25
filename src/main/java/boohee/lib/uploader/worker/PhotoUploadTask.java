/*
 * Prepares a fallback upload. In the background the photo is compressed to a file with the
 * UploadConfig limits and wrapped with the common parameters; onPostExecute, on the main thread,
 * then posts it to the local photo path. Every preparation failure calls the handler's
 * sendFailureMessage with status -1 and nulls and returns null, and a null result makes
 * onPostExecute send nothing. The handler therefore sees either that failure or the response of
 * the post.
 */
package boohee.lib.uploader.worker;

import android.os.AsyncTask;
import android.text.TextUtils;

import boohee.lib.uploader.UploadConfig;
import boohee.lib.uploader.model.LocalPhoto;
import boohee.lib.uploader.utils.ImageUtils;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

final class PhotoUploadTask extends AsyncTask<Void, Void, RequestParams> {
    final AsyncHttpResponseHandler handler;
    final LocalPhoto photo;

    PhotoUploadTask(LocalPhoto photo, AsyncHttpResponseHandler handler) {
        this.photo = photo;
        this.handler = handler;
    }

    protected RequestParams doInBackground(Void... params) {
        try {
            if (this.photo == null || TextUtils.isEmpty(this.photo.path)) {
                this.handler.sendFailureMessage(-1, null, null, null);
                return null;
            }
            RequestParams rqParams = new RequestParams();
            File file = ImageUtils.compressToFile(UploadConfig.context, this.photo.path, UploadConfig
                    .sizeLimit, UploadConfig.maxWidth, UploadConfig.maxHeight);
            if (file == null || !file.exists()) {
                // A missing file is turned into FileNotFoundException so it shares one catch with
                // the exception RequestParams.put may throw for a File.
                throw new FileNotFoundException();
            }
            rqParams.put("file", file);
            PhotoUploader.addCommonParams(rqParams);
            return rqParams;
        } catch (FileNotFoundException e) {
            this.handler.sendFailureMessage(-1, null, null, null);
            return null;
        }
    }

    protected void onPostExecute(RequestParams rqParams) {
        super.onPostExecute(rqParams);
        // The post is asynchronous; its result reaches only the handler given to the constructor.
        if (rqParams != null) {
            PhotoUploader.client.post(PhotoUploader.buildUrl(
                    PhotoUploader.PHOTO_UPLOAD_PATH), rqParams, this.handler);
        }
    }
}
