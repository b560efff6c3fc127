/*
 * ImageLoadTask uses only doInBackground's return value, which it passes on as onPostExecute's
 * argument. The other two return values are discarded.
 */
package com.elvavan.cnmeach.common.util.image;

/**
 * The work of an ImageLoadTask: onPreExecute and onPostExecute on the main thread,
 * doInBackground in the background.
 */
public interface ImageLoadCallback {

    Object onPreExecute();

    Object doInBackground(Object param);

    Object onPostExecute(Object result);
}
