/*
 * Adapts the generic AsyncTask to the untyped callback by forwarding each stage to it.
 */
package com.elvavan.cnmeach.common.util.image;

/**
 * Runs an ImageLoadCallback as an AsyncTask; the first execute parameter goes to doInBackground.
 */
public class ImageLoadTask extends AsyncTask<Object, Void, Object> {

    private final ImageLoadCallback callback;

    public ImageLoadTask(ImageLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Only params[0] is passed on. With no parameters the callback gets null, and any extra
        // parameters are ignored.
        return callback.doInBackground(params != null && params.length > 0 ? params[0] : null);
    }

    @Override
    protected void onPostExecute(Object result) {
        // The callback's return value is discarded.
        callback.onPostExecute(result);
    }
}
