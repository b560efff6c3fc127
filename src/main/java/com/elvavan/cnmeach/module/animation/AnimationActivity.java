/*
 * Chooses one of three animations from the intent extras, tried in order: a received gift in
 * "param", a gift being sent in "gift", then a positive "gold". With none of them the screen
 * closes at once. The animation, media and handler helpers all receive this activity, and its
 * fields are package-visible for them. onDestroy drops pending handler work and releases the
 * player.
 */
package com.elvavan.cnmeach.module.animation;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.BitmapUtil;

import net.dalrira.DialogParam;
import net.dalrira.Gifts;

import java.io.File;

/**
 * The gift box over the screen. With the extra "param" (a DialogParam of a received gift) the box
 * appears, opens, the gift rises out of it and DialogOperationActivity tells of it; with "gift" (a
 * Gifts being sent) the gift drops into the box, which rises away and gives the gift back as the
 * result; with "gold" the system's gold rises and fades. Each way closes the screen at its end.
 */
public class AnimationActivity extends Activity {

    DialogParam dialogParam;
    Gifts gift;
    Animation riseAnimation;
    MediaPlayer mediaPlayer;
    final AnimationHandler handler = new AnimationHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.animation_gift_box);
        dialogParam = (DialogParam) getIntent().getSerializableExtra("param");
        gift = (Gifts) getIntent().getSerializableExtra("gift");
        int gold = getIntent().getIntExtra("gold", 0);
        View box = findViewById(R.id.box);
        if (dialogParam != null && dialogParam.getGift() != null) {
            // The voice starts together with the box's show animation.
            playGiftVoice(dialogParam.getGift());
            box.setVisibility(View.VISIBLE);
            Animation show = AnimationUtils.loadAnimation(this, R.anim.box_show);
            show.setAnimationListener(new RiseAnimationListener(this));
            box.startAnimation(show);
        } else if (gift != null) {
            // Message 1 is sent to AnimationHandler at once, before the icon animation starts;
            // what it does is up to that handler.
            handler.sendEmptyMessage(1);
            View icon = findViewById(R.id.icon2);
            // A null file id is passed as an empty string, so the path lookup never gets null.
            String path = App.getLocalFileByFileId(App.GIFTS_PATH, gift.getFileId() == null ? "" : gift.getFileId());
            // Without a file id or a local file, the icon keeps its layout background.
            if (!TextUtils.isEmpty(gift.getFileId()) && path != null) {
                Bitmap bitmap = BitmapUtil.decodeFile(path, 1);
                icon.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
            }
            icon.setVisibility(View.VISIBLE);
            Animation drop = AnimationUtils.loadAnimation(this, R.anim.box_show);
            drop.setAnimationListener(new ShowSendGiftAnimationListener(this));
            icon.startAnimation(drop);
        } else if (gold > 0) {
            TextView goldView = (TextView) findViewById(R.id.receive_system_gold);
            goldView.setText(getString(R.string.animation_system_gold, gold));
            goldView.setVisibility(View.VISIBLE);
            Animation rise = AnimationUtils.loadAnimation(this, R.anim.receive_gift_rise);
            rise.setAnimationListener(new GoldHideAnimationListener(this));
            goldView.startAnimation(rise);
        } else {
            finish();
        }
    }

    /** The voice the sender recorded with the gift, if it is on the phone. */
    private void playGiftVoice(Gifts received) {
        String voice = received.getGiftvoice();
        // The voice value is used as a local file path; an empty value or a missing file plays
        // nothing.
        if (TextUtils.isEmpty(voice) || !new File(voice).exists()) {
            return;
        }
        // prepare() runs synchronously on the main thread. On any failure the field is cleared, so
        // onDestroy skips it.
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this));
            mediaPlayer.setOnErrorListener(new MediaErrorListener(this));
            mediaPlayer.setDataSource(voice);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending message and callback, so no handler step reaches a
        // finished activity.
        handler.removeCallbacksAndMessages(null);
        // Releasing frees the player's native resources, and clearing the field keeps it from
        // being used afterwards.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
