/*
 * Shows a shareable card for a plaza magic. onCreate reads the type, text, gold, file id and flags
 * from the intent, binds the crop button and builds the share view. setupShareView runs the
 * content builder for the type. renderShareBitmap then snapshots the plaza fragment's root view,
 * overlays the layout for the type with the user's round icon, and sets the result as the share
 * layout's background. If the icon file is not local, a download is broadcast and
 * ShareViewIdReceiver waits for the success event; otherwise IconLoadTask decodes the icon and
 * renders the card again.
 */
package com.elvavan.cnmeach.module.animation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.BitmapUtil;
import com.elvavan.cnmeach.common.util.image.AsyncTask;
import com.elvavan.cnmeach.common.util.share.SharePopupHelper;
import com.elvavan.cnmeach.module.home.MainActivity;
import com.elvavan.cnmeach.module.weiboshare.ShareContentParam;
import com.elvavan.cnmeach.module.weiboshare.WeiboShareUtil;

public class NewShareCropMagicViewActivity extends BaseActivity {
    /**
     * Read from the "type" extra and used by every switch in this class; switching on a null enum
     * throws NullPointerException, so the extra must be present.
     */
    NewAnimationActivity.PalazaAnimationType animationType;
    private String messageText;
    private int goldAmount;
    /**
     * Each builder and loadIconInto pass it through App.getBareFileId before a lookup, so after
     * setup it holds the bare id.
     */
    String fileId;
    /**
     * The most recently decoded icon. Both loadIconInto on the main thread and IconLoadTask's
     * background step write it, and finish recycles it.
     */
    private Bitmap bitmap;
    private ImageView iconView;
    private boolean isMale = true;
    private boolean useIconPath = true;
    /**
     * When true, the crop button is hidden; startAnimationEditor sets it to true after binding the
     * button.
     */
    private boolean isForCropMagicView = false;
    private final String tag = "NewShareCropMagicViewActivity";
    private ImageView cropButton;
    /**
     * A static reference to the running card, set in onCreate and cleared in finish.
     */
    public static NewShareCropMagicViewActivity instance;

    /**
     * Registered only by requestIconDownload, which is why finish unregisters it inside a try.
     */
    BroadcastReceiver receiver = new ShareViewIdReceiver(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.new_animation_layout);
        // initViews must run before readIntentExtras, because readIntentExtras binds the crop
        // button that initViews looks up.
        initViews();
        readIntentExtras();
        sharePopWindowView = findViewById(R.id.layout);
        findViewById(R.id.layout).setOnClickListener(new ActivityCloseClickListener(this));
    }

    @Override
    public void finish() {
        // Beyond closing, it clears the static instance, broadcasts the plaza magic animation-end
        // event, removes pending handler messages 2 and 1, unregisters the receiver and recycles
        // bitmaps. onExitEvent, onCloseEvent and finishAnimation all come through here.
        super.finish();
        instance = null;
        Intent intent = new Intent(Events.ACTION_PLAZA_MAGICS_ANIMATION_END);
        sendBroadcast(intent);

        // Without removal, queued messages with these codes would still reach ShareCropHandler
        // after the card has closed.
        messageHandler.removeMessages(msgCodeTwo);
        messageHandler.removeMessages(msgCodeOne);
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, which is the case whenever no download was requested; the catch absorbs it.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The icon view goes to recycleBitmap first; the field bitmap is then recycled only if it
        // exists and is not already recycled.
        if (iconView != null) {
            recycleBitmap(iconView);
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * A public alias for finish with the same cleanup.
     */
    public void finishAnimation() {
        this.finish();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Reads these extras: "type" (required), "text", "gold" defaulting to 0, "fileid", "male"
        // defaulting to true, and "isForCropMagicView" defaulting to false.
        animationType = (NewAnimationActivity.PalazaAnimationType)getIntent().getSerializableExtra("type");
        messageText = getIntent().getStringExtra("text");
        goldAmount = getIntent().getIntExtra("gold", 0);
        fileId = intent.getStringExtra("fileid");
        isMale = getIntent().getBooleanExtra("male", true);
        isForCropMagicView = getIntent().getBooleanExtra("isForCropMagicView", false);
        // The crop button is bound only once isForCropMagicView is known, because its visibility
        // depends on it; setupShareView then needs animationType, read above.
        bindCropImage(cropButton);

        setupShareView();
    }

    /**
     * Asks the media server to download the icon of the current file id.
     */
    private void requestIconDownload() {
        // A null or empty id skips everything, so no receiver is registered in that case.
        if (!TextUtils.isEmpty(fileId)) {
            fileId = App.getBareFileId(fileId);

            IntentFilter filter = new IntentFilter(Events.NOTIFY_UI_DOWNLOAD_ICON_SUCCESS);
            // The receiver is registered before the request is broadcast, so a success event that
            // arrives quickly is not missed.
            registerReceiver(receiver, filter);

            Intent down_intent = new Intent(
                    Events.ACTION_REQUEST_DOWNLOAD_ICON_FROM_MEDIA_SERVER);

            down_intent.putExtra("fileid", fileId);
            down_intent.putExtra("viewid", fileId);
            down_intent.putExtra("path", App.ICON_PATH);

            App.ctx.sendBroadcast(down_intent);

        }
    }

    /** The crop button shows while the card is not itself being cropped. */
    private void bindCropImage(ImageView view) {
        view.setImageResource(R.drawable.magic_crop);
        view.setVisibility(isForCropMagicView ? View.GONE : View.VISIBLE);
    }

    /** Shows an effect picture of the card. */
    private void bindEffectImage(ImageView view) {
        view.setVisibility(View.VISIBLE);
    }

    private void initViews() {
        cropButton = (ImageView) findViewById(R.id.crop);
        cropButton.setOnClickListener(new CloseClickListener(this));
    }

    /**
     * Shows the dialog, runs the builder for the type, then renders the composite bitmap as the
     * background of shareContentLayout. A builder that starts IconLoadTask causes a second render
     * once the icon has been decoded.
     */
    private void setupShareView() {
        findViewById(R.id.dialog_layout).setVisibility(View.VISIBLE);

        View shareButton = findViewById(R.id.bt_share);
        View editButton = findViewById(R.id.bt_save);

        // Must be assigned before the builders run, because IconLoadTask's onPostExecute writes
        // this layout's background.
        shareContentLayout = (RelativeLayout)findViewById(R.id.share_content_layout);
        // A type without a case falls to default: no builder runs and this step starts no icon
        // download or load.
        switch (animationType) {
        case TYPE_PLAZA_MAGIC_HAPPY_BIRTHDAY:
            createBirthdayView();
            break;
        case TYPE_PLAZA_MAGIC_LIKE:
            createLikeView();
            break;
        case TYPE_PLAZA_MAGIC_YOUR_BITCH:
            createZhaRenView();
            break;
        case TYPE_PLAZA_DROP_SHIT:
            createHateView();
            break;
        case TYPE_PLAZA_MAGIC_I_LOVE_YOU:
            createLoveView();
            break;
        case TYPE_PLAZA_MAGIC_HAPPY_FESTIVAL:
            createFestivalView();
            break;
        default:
            break;
        }

        Bitmap shareBitmap = renderShareBitmap();
        Drawable shareDrawable = new BitmapDrawable(shareBitmap);
        shareContentLayout.setBackground(shareDrawable);

        editButton.setOnClickListener(saveClickListener);
        shareButton.setOnClickListener(shareClickListener);
    }

    /**
     * Opens NewAnimationActivity in crop mode with the same type and file id. bindCropImage runs
     * before the flag turns true, so the crop button keeps its previous visibility here.
     */
    final void startAnimationEditor() {
        bindCropImage(cropButton);
        isForCropMagicView = true;
        Intent intent = new Intent(this, NewAnimationActivity.class);
        intent.putExtra("isForCropMagicView", true);
        intent.putExtra("type", animationType);
        intent.putExtra("fileid", fileId);
        startActivity(intent);
    }

    RelativeLayout shareContentLayout;

    /**
     * Hides the dialog, then opens the share popup with the code from getShareType and
     * App.SHARE_IMAGE_SAVE_PATH as the image path.
     */
    final void shareImage() {
        findViewById(R.id.dialog_layout).setVisibility(View.GONE);
        WeiboShareUtil.getDefaultShareMenuItem(this);
        ShareContentParam shareParam = new ShareContentParam();
        shareParam.mShareType = 8;
        shareParam.isShareUrl = true;
        shareParam.mShareMagicType = getShareMagicType();
        SharePopupHelper.showSharePopup(getShareType(), NewShareCropMagicViewActivity.this,
                App.SHARE_IMAGE_SAVE_PATH, null, "");
        
    }

    /**
     * Maps the magic type to a share magic code: for example, HAPPY_BIRTHDAY gives 3, LIKE gives 1
     * and I_LOVE_YOU gives 2. Any type without a case keeps 0.
     */
    private int getShareMagicType() {
        int shareMagicType = 0;
        switch (animationType) {
        case TYPE_PLAZA_MAGIC_HAPPY_BIRTHDAY:
            shareMagicType = 3;
            break;
        case TYPE_PLAZA_MAGIC_LIKE:
            shareMagicType = 1;
            break;
        case TYPE_PLAZA_MAGIC_YOUR_BITCH:
            shareMagicType = 6;
            break;
        case TYPE_PLAZA_DROP_SHIT:
            shareMagicType = 5;
            break;
        case TYPE_PLAZA_MAGIC_I_LOVE_YOU:
            shareMagicType = 2;
            break;
        case TYPE_PLAZA_MAGIC_HAPPY_FESTIVAL:
            shareMagicType = 4;
            break;
        default:
            break;
        }

        return shareMagicType;
    }
    
    /**
     * Uses a different numbering from getShareMagicType: LIKE gives 4 here but 1 there, and
     * DROP_SHIT gives 7 against 5. Unmatched types give 0. This is the code shareImage hands to
     * SharePopupHelper.
     */
    private int getShareType() {
        int shareType = 0;
        switch (animationType) {
        case TYPE_PLAZA_MAGIC_HAPPY_BIRTHDAY:
            shareType = 3;
            break;
        case TYPE_PLAZA_MAGIC_LIKE:
            shareType = 4;
            break;
        case TYPE_PLAZA_MAGIC_YOUR_BITCH:
            shareType = 6;
            break;
        case TYPE_PLAZA_DROP_SHIT:
            shareType = 7;
            break;
        case TYPE_PLAZA_MAGIC_I_LOVE_YOU:
            shareType = 5;
            break;
        case TYPE_PLAZA_MAGIC_HAPPY_FESTIVAL:
            shareType = 8;
            break;
        default:
            break;
        }

        return shareType;
    }

    /**
     * Inflates the love layout, points iconView at its icon and starts loading it, then shows the
     * nine decoration images.
     */
    private View createLoveView() {
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        param.gravity = Gravity.CENTER;
        View contentView = getLayoutInflater().inflate(
                R.layout.love_animation_layout, null);
        iconView = (ImageView) contentView.findViewById(R.id.icon);
        fileId = App.getBareFileId(fileId);
        String iconPath = App.getLocalFileByFileId(App.ICON_PATH, fileId);
        // An empty local path means the icon is not stored under App.ICON_PATH yet, so a download
        // is requested. Otherwise IconLoadTask decodes the existing file off the main thread.
        if (TextUtils.isEmpty(iconPath)) {
            requestIconDownload();
        } else {
            IconLoadTask iconLoadTask = new IconLoadTask();
            iconLoadTask.execute(fileId);
        }
        contentView.findViewById(R.id.imageView3).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.imageView4).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.imageView10).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.imageView11).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.imageView5).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.imageView8).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.imageView6).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.imageView7).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.imageView9).setVisibility(View.VISIBLE);
        return contentView;
    }

    /**
     * Like the other icon builders, it replaces iconView, the view that IconLoadTask later fills.
     * It also shows the two effect images.
     */
    private View createHateView() {
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        param.gravity = Gravity.CENTER;
        View contentView = getLayoutInflater().inflate(
                R.layout.hate_animation_layout, null);
        ImageView doomLabeView = (ImageView) contentView.findViewById(R.id.shit4);
        ImageView boomView = (ImageView) contentView.findViewById(R.id.boom);
        iconView = (ImageView) contentView.findViewById(R.id.icon);
        fileId = App.getBareFileId(fileId);
        String iconPath = App.getLocalFileByFileId(App.ICON_PATH, fileId);
        if (TextUtils.isEmpty(iconPath)) {
            requestIconDownload();
        } else {
            IconLoadTask iconLoadTask = new IconLoadTask();
            iconLoadTask.execute(fileId);
        }
        bindEffectImage(doomLabeView);
        bindEffectImage(boomView);
        return contentView;
    }

    /**
     * Starts the icon load for the birthday card and hides all eight fire images, imageView2
     * through imageView9.
     */
    private View createBirthdayView() {
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        param.gravity = Gravity.CENTER;
        View contentView = getLayoutInflater().inflate(
                R.layout.plaza_fire_layout, null);
        iconView = (ImageView) contentView.findViewById(R.id.icon);
        fileId = App.getBareFileId(fileId);
        String iconPath = App.getLocalFileByFileId(App.ICON_PATH, fileId);
        if (TextUtils.isEmpty(iconPath)) {
            requestIconDownload();
        } else {
            IconLoadTask iconLoadTask = new IconLoadTask();
            iconLoadTask.execute(fileId);
        }

        ImageView fire1 = (ImageView) contentView.findViewById(R.id.imageView2);
        ImageView fire2 = (ImageView) contentView.findViewById(R.id.imageView3);
        ImageView fire3 = (ImageView) contentView.findViewById(R.id.imageView4);
        ImageView fire4 = (ImageView) contentView.findViewById(R.id.imageView5);
        ImageView fire5 = (ImageView) contentView.findViewById(R.id.imageView6);
        ImageView fire6 = (ImageView) contentView.findViewById(R.id.imageView7);
        ImageView fire7 = (ImageView) contentView.findViewById(R.id.imageView8);
        ImageView fire8 = (ImageView) contentView.findViewById(R.id.imageView9);
        fire1.setVisibility(View.GONE);
        fire2.setVisibility(View.GONE);
        fire3.setVisibility(View.GONE);
        fire4.setVisibility(View.GONE);
        fire5.setVisibility(View.GONE);
        fire6.setVisibility(View.GONE);
        fire7.setVisibility(View.GONE);
        fire8.setVisibility(View.GONE);
        return contentView;
    }

    /**
     * Inflates the zha ren thumbnail layout and starts the icon load in the same way as the other
     * builders.
     */
    private View createZhaRenView() {
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        param.gravity = Gravity.CENTER;
        View contentView = getLayoutInflater().inflate(
                R.layout.zha_ren_thum_layout, null);
        iconView = (ImageView) contentView.findViewById(R.id.icon);
        fileId = App.getBareFileId(fileId);
        String iconPath = App.getLocalFileByFileId(App.ICON_PATH, fileId);
        if (TextUtils.isEmpty(iconPath)) {
            requestIconDownload();
        } else {
            IconLoadTask iconLoadTask = new IconLoadTask();
            iconLoadTask.execute(fileId);
        }

        return contentView;
    }

    /**
     * Inflates the like layout and starts the icon load in the same way as the other builders.
     */
    private View createLikeView() {
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        param.gravity = Gravity.CENTER;
        View contentView = getLayoutInflater().inflate(
                R.layout.plaza_like_layout, null);
        iconView = (ImageView) contentView.findViewById(R.id.icon);
        fileId = App.getBareFileId(fileId);
        String iconPath = App.getLocalFileByFileId(App.ICON_PATH, fileId);
        if (TextUtils.isEmpty(iconPath)) {
            requestIconDownload();
        } else {
            IconLoadTask iconLoadTask = new IconLoadTask();
            iconLoadTask.execute(fileId);
        }

        return contentView;
    }
    
    /**
     * The only builder with no icon: it just reveals the festival layout, so this type never
     * starts a download or IconLoadTask.
     */
    private View createFestivalView() {
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        param.gravity = Gravity.CENTER;
        View contentView = getLayoutInflater().inflate(
                R.layout.new_share_anim_layout, null);
        contentView.findViewById(R.id.festival_layout).setVisibility(View.VISIBLE);
        return contentView;
    }

    /**
     * Draws the plaza screen with the magic overlay into a screen-sized bitmap.
     */
    final Bitmap renderShareBitmap() {
        // The result is exactly screen-sized at four bytes per pixel; a 1080 by 1920 screen costs
        // 1080 × 1920 × 4 = 8,294,400 bytes, about 8.3 MB, on every render.
        Bitmap sharedBitmap = Bitmap.createBitmap(App.screen_width,
                App.screen_height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(sharedBitmap);

        LayoutInflater li = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.new_share_anim_layout, null);

        // Requires MainActivity.plazaFragment and its view to exist when this runs, including when
        // IconLoadTask renders again.
        View plazaLayoutView = MainActivity.plazaFragment.getView()
                .getRootView();
        // Enabling and then building the drawing cache is what makes getDrawingCache return a
        // bitmap of the plaza screen as currently drawn.
        plazaLayoutView.setDrawingCacheEnabled(true);
        plazaLayoutView.buildDrawingCache();
        Bitmap bitmap = plazaLayoutView.getDrawingCache();
        Drawable drawable = new BitmapDrawable(bitmap);

        view.setBackground(drawable);

        // R.id.icon is the default target. The switch swaps in the icon view for each type and
        // reveals that type's layout. I_LOVE_YOU keeps R.id.icon, and FESTIVAL sets null so
        // loadIconInto skips the icon.
        ImageView imageView = (ImageView) view.findViewById(R.id.icon);
        switch (animationType) {
        case TYPE_PLAZA_MAGIC_HAPPY_BIRTHDAY:
            imageView = (ImageView) view.findViewById(R.id.happy_icon);
            view.findViewById(R.id.happy_layout).setVisibility(View.VISIBLE);
            break;
        case TYPE_PLAZA_MAGIC_LIKE:
            imageView = (ImageView) view.findViewById(R.id.like_icon);
            view.findViewById(R.id.like_layout).setVisibility(View.VISIBLE);
            break;
        case TYPE_PLAZA_MAGIC_YOUR_BITCH:
            imageView = (ImageView) view.findViewById(R.id.zharen_icon);
            view.findViewById(R.id.zharen_layout).setVisibility(View.VISIBLE);
            break;
        case TYPE_PLAZA_DROP_SHIT:
            imageView = (ImageView) view.findViewById(R.id.hit_icon);
            view.findViewById(R.id.hit_layout).setVisibility(View.VISIBLE);
            break;
        case TYPE_PLAZA_MAGIC_I_LOVE_YOU:
            view.findViewById(R.id.iloveyou).setVisibility(View.VISIBLE);
            break;
        case TYPE_PLAZA_MAGIC_HAPPY_FESTIVAL:
            view.findViewById(R.id.festival_layout).setVisibility(View.VISIBLE);
            imageView = null;
            break;
        default:
            break;
        }

        loadIconInto(imageView);

        view.setDrawingCacheEnabled(true);

        int measureWidth = canvas.getWidth();

        int measureHeight = canvas.getHeight();

        // The inflated view is never attached to a window, so it is measured at exactly the canvas
        // size and laid out by hand; without this it has no size and its drawing cache has nothing
        // to draw.
        view.measure(View.MeasureSpec.makeMeasureSpec(measureWidth,
                View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
                measureHeight, View.MeasureSpec.EXACTLY));

        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        canvas.drawBitmap(view.getDrawingCache(), 0, 0, new Paint());
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();

        return sharedBitmap;
    }

    /**
     * Decodes the local icon sampled for 110 by 110 and rounds it with a radius of half its width,
     * so a bitmap 110 wide gets radius 55. A null target or a missing file leaves the view
     * untouched. The decoded bitmap replaces the field bitmap.
     */
    private void loadIconInto(ImageView imageView) {
        if (imageView != null) {
            fileId = App.getBareFileId(fileId);
            String iconPath = App.getLocalFileByFileId(App.ICON_PATH, fileId);
            if (!TextUtils.isEmpty(iconPath)) {
                this.bitmap = BitmapUtil
                        .decodeSampledBitmapFromFile(iconPath, 110, 110);
                if (bitmap != null) {
                    bitmap = BitmapUtil.getRoundedCornerBitmap(bitmap,
                            bitmap.getWidth() / 2);
                }
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Decodes the icon in the background, then on the UI side sets it on iconView and renders the
     * share background again so the overlay picks up the icon. While useIconPath is true, as it
     * starts, the icon comes from ICON_PATH at 110 and is rounded; otherwise it comes from
     * GIFTS_PATH at 170 with no rounding.
     */
    class IconLoadTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... params) {
            String fileId = params[0];
            if (useIconPath) {
                String iconPath = App.getLocalFileByFileId(App.ICON_PATH,
                        fileId);
                if (!TextUtils.isEmpty(iconPath)) {
                    bitmap = BitmapUtil.decodeSampledBitmapFromFile(iconPath,
                            110, 110);
                    if (bitmap != null) {
                        bitmap = BitmapUtil
                                .getRoundedCornerBitmap(bitmap,
                                        bitmap.getWidth() / 2);
                    }
                }
            } else {
                String iconPath = App.getLocalFileByFileId(App.GIFTS_PATH,
                        fileId);
                if (!TextUtils.isEmpty(iconPath)) {
                    bitmap = BitmapUtil.decodeSampledBitmapFromFile(iconPath,
                            170, 170);
                }
            }

            // Returns the shared field, so when no file is found the result is whatever the field
            // already held, possibly null.
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // iconView belongs to the view set by the latest builder. The try covers the second
            // render, which can throw, for example when the plaza fragment has no view.
            iconView.setImageBitmap(result);

            try {
                shareContentLayout.setBackground(new BitmapDrawable(renderShareBitmap()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The loading flag lets repeated taps start at most one ShareBitmapThread, and the progress
     * dialog cannot be cancelled meanwhile. Nothing here clears loading, so another share starts
     * only after something resets it.
     */
    final void startShareTask() {
        if (loading == false) {
            loading = true;
            setLoadingProgressCancelAble(false);
            showLoadingProgress();
            new ShareBitmapThread(NewShareCropMagicViewActivity.this).start();
        }
    }

    /**
     * Uses the same guard as startShareTask but runs SaveBitmapThread2, passing both flags through
     * unchanged.
     */
    final void startShareTaskWithFlags(boolean shareTask, boolean finishActivity) {
        if (loading == false) {
            loading = true;
            setLoadingProgressCancelAble(false);
            showLoadingProgress();
            new SaveBitmapThread2(NewShareCropMagicViewActivity.this, shareTask,
                    finishActivity).start();
        }
    }

    boolean loading = false;
    /**
     * A temporary PNG path under App.MOLOVE_PATH, fixed when the activity object is created.
     */
    final String imagePath = App.MOLOVE_PATH + "/temp/WeiboShareImage.png";
    private View.OnClickListener shareClickListener = new ShareClickListener(this);

    private View.OnClickListener saveClickListener = new ShareActionClickListener(this);

    /**
     * Message codes; finish removes codes 1 and 2 from messageHandler.
     */
    private final int msgCodeOne = 1;
    private final int msgCodeTwo = 2;
    private final int msgCodeThree = 3;

    /**
     * Exit and close events from the base activity both end in finish, so they get the same
     * cleanup.
     */
    @Override
    protected void onExitEvent() {
        super.onExitEvent();
        this.finish();
    }

    @Override
    protected void onCloseEvent() {
        super.onCloseEvent();
        this.finish();
    }

    @Override
    protected void onStateEvent() {
        super.onStateEvent();
    }

    /**
     * Handler() binds to the Looper of the constructing thread, which for a field initialiser is
     * the thread that created the activity.
     */
    Handler messageHandler = new ShareCropHandler(this);
}
