/*
 * After the user's avatar download, stores the avatar in avatarBitmap and marks each of the user's
 * balls with it, passing false each time. On failure the bundled default avatar is used instead.
 */
package com.elvavan.cnmeach.module.throwball;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.elvavan.cnmeach.R;
import com.talrera.lib.http.DownloadCallbackAdapter;

class MyBallAvatarCallback extends DownloadCallbackAdapter {
    final MyBall myBall;
    final ThrowBallMapActivity activity;

    MyBallAvatarCallback(ThrowBallMapActivity activity, MyBall myBall) {
        this.activity = activity;
        this.myBall = myBall;
    }

    public void onError(Exception error) {
        // With no ball list nothing is marked and avatarBitmap is left as it was.
        if (this.myBall.balls != null) {
            this.activity.avatarBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.avatar__);
            for (Ball ball : this.myBall.balls) {
                this.activity.addBallMarkerWithImage(this.activity.avatarBitmap, ball, false);
            }
        }

    }

    public void onSuccess(String filePath) {

        // Copies the image as a mutable ARGB_8888 bitmap; a file that cannot be decoded falls
        // back to the default avatar.
        Bitmap decoded = BitmapFactory.decodeFile(filePath);
        if (decoded == null) {
            onError(null);
            return;
        }
        // Stored before the list check, so the avatar is kept even when there are no balls.
        this.activity.avatarBitmap = decoded.copy(Bitmap.Config.ARGB_8888, true);
        if (this.myBall.balls != null) {
            for (Ball ball : this.myBall.balls) {
                this.activity.addBallMarkerWithImage(this.activity.avatarBitmap, ball, false);
            }
        }
    }
}
