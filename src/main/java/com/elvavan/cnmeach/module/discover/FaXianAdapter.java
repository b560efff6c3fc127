/*
 * Lays out a flat list of LookUser entries as a grid, three users per list row. getCount turns the
 * user count into a row count, and getView maps row p to list indices 3p, 3p+1 and 3p+2. It fills
 * each slot whose index exists and leaves the rest invisible. Row views are recycled through a
 * holder kept in the view tag, so every getView call first resets visibility before filling slots.
 * Each filled head image carries its LookUser as its tag and shares one click listener built with
 * this adapter. jumpToUser and disableView are helpers for opening a user's page and for blocking
 * repeat taps.
 */
package com.elvavan.cnmeach.module.discover;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.base.NewViewAdapter;
import com.elvavan.cnmeach.common.util.DataUtils;
import com.elvavan.cnmeach.common.util.NumberParser;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;

import net.dalrira.LookUser;

public class FaXianAdapter extends NewViewAdapter {

    private final String TAG = "FaXianAdapter";
    /**
     * Activity used to inflate rows, passed to the sex display helper, and used as the launcher in
     * jumpToUser.
     */
    private BaseActivity ctx;
    /**
     * Held by reference as passed in, so changes the caller makes to it show up in getCount and
     * getView on the next call.
     */
    private ArrayList<LookUser> list;
    private LayoutInflater layoutinflater;
    /**
     * Starts as an empty list; setLives swaps in the caller's list.
     */
    private ArrayList<String> lives = new ArrayList<String>();

    public FaXianAdapter(BaseActivity ctx, ArrayList<LookUser> list) {
        this.ctx = ctx;
        this.list = list;
        layoutinflater = LayoutInflater.from(ctx);
    }

    // Each row shows up to three users side by side.
    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {

        UserGridHolder userGridHolder;
        // Holder pattern: only a freshly inflated row looks up its child views, and the holder is
        // stored in the tag so a recycled row skips every findViewById call.
        if (convertView == null) {
            userGridHolder = new UserGridHolder();
            convertView = layoutinflater.inflate(R.layout.faxian_item_layout,
                    null);

            userGridHolder.infoFrame1 = (FrameLayout) convertView
                    .findViewById(R.id.fl_info1);
            userGridHolder.infoFrame2 = (FrameLayout) convertView
                    .findViewById(R.id.fl_info2);
            userGridHolder.infoFrame3 = (FrameLayout) convertView
                    .findViewById(R.id.fl_info3);
            userGridHolder.avatar1 = (NetworkedCacheableImageView) convertView
                    .findViewById(R.id.nciv_img1);
            userGridHolder.avatar2 = (NetworkedCacheableImageView) convertView
                    .findViewById(R.id.nciv_img2);
            userGridHolder.avatar3 = (NetworkedCacheableImageView) convertView
                    .findViewById(R.id.nciv_img3);

            userGridHolder.liveRoot = convertView.findViewById(R.id.live_root);
            userGridHolder.imgRoot = convertView.findViewById(R.id.img_root);

            userGridHolder.head1 = (NetworkedCacheableImageView) convertView
                    .findViewById(R.id.iv_head1);
            userGridHolder.head2 = (NetworkedCacheableImageView) convertView
                    .findViewById(R.id.iv_head2);
            userGridHolder.head3 = (NetworkedCacheableImageView) convertView
                    .findViewById(R.id.iv_head3);
            userGridHolder.gender1 = (ImageView) convertView
                    .findViewById(R.id.iv_gender1);
            userGridHolder.gender2 = (ImageView) convertView
                    .findViewById(R.id.iv_gender2);
            userGridHolder.gender3 = (ImageView) convertView
                    .findViewById(R.id.iv_gender3);
            userGridHolder.cityIcon1 = (ImageView) convertView
                    .findViewById(R.id.iv_curcity1);
            userGridHolder.cityIcon2 = (ImageView) convertView
                    .findViewById(R.id.iv_curcity2);
            userGridHolder.cityIcon3 = (ImageView) convertView
                    .findViewById(R.id.iv_curcity3);
            userGridHolder.cityText1 = (TextView) convertView
                    .findViewById(R.id.tv_curcity1);
            userGridHolder.cityText2 = (TextView) convertView
                    .findViewById(R.id.tv_curcity2);
            userGridHolder.cityText3 = (TextView) convertView
                    .findViewById(R.id.tv_curcity3);
            userGridHolder.ageText1 = (TextView) convertView
                    .findViewById(R.id.tv_age1);
            userGridHolder.ageText2 = (TextView) convertView
                    .findViewById(R.id.tv_age2);
            userGridHolder.ageText3 = (TextView) convertView
                    .findViewById(R.id.tv_age3);
            userGridHolder.vauthIcon1 = (ImageView) convertView
                    .findViewById(R.id.iv_vauth1);
            userGridHolder.vauthIcon2 = (ImageView) convertView
                    .findViewById(R.id.iv_vauth2);
            userGridHolder.vauthIcon3 = (ImageView) convertView
                    .findViewById(R.id.iv_vauth3);
            userGridHolder.vipIcon1 = (ImageView) convertView
                    .findViewById(R.id.iv_vip1);
            userGridHolder.vipIcon2 = (ImageView) convertView
                    .findViewById(R.id.iv_vip2);
            userGridHolder.vipIcon3 = (ImageView) convertView
                    .findViewById(R.id.iv_vip3);
            userGridHolder.statusIcon1 = (ImageView) convertView
                    .findViewById(R.id.iv_status1);
            userGridHolder.statusIcon2 = (ImageView) convertView
                    .findViewById(R.id.iv_status2);
            userGridHolder.statusIcon3 = (ImageView) convertView
                    .findViewById(R.id.iv_status3);
            userGridHolder.carIcon1 = (ImageView) convertView
                    .findViewById(R.id.iv_car_1);
            userGridHolder.carIcon2 = (ImageView) convertView
                    .findViewById(R.id.iv_car_2);
            userGridHolder.carIcon3 = (ImageView) convertView
                    .findViewById(R.id.iv_car_3);

            convertView.setTag(userGridHolder);
        } else {
            userGridHolder = (UserGridHolder) convertView.getTag();
        }

        // Reset state that a recycled row may carry over: the image area is shown and the live
        // area hidden.
        userGridHolder.imgRoot.setVisibility(View.VISIBLE);

        userGridHolder.imgRoot.setVisibility(View.VISIBLE);
        userGridHolder.liveRoot.setVisibility(View.GONE);

        // Slots start INVISIBLE rather than GONE, so the empty slots of a short last row still
        // take up their space.
        userGridHolder.infoFrame1.setVisibility(View.INVISIBLE);
        userGridHolder.infoFrame2.setVisibility(View.INVISIBLE);
        userGridHolder.infoFrame3.setVisibility(View.INVISIBLE);

        // One square LayoutParams, FaXianFragment.imgWidth on each side, is shared by all three
        // head images of the row.
        android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(
                FaXianFragment.imgWidth, FaXianFragment.imgWidth);
        userGridHolder.head1.setLayoutParams(params);
        userGridHolder.head2.setLayoutParams(params);
        userGridHolder.head3.setLayoutParams(params);

        // Slot one holds index 3*position. With 7 users getCount is 3; for row 2 the check 7 > 6
        // fills this slot with user 6, while 7 > 7 and 7 > 8 fail, so slots two and three stay
        // invisible.
        if (list.size() > position * 3) {
            userGridHolder.infoFrame1.setVisibility(View.VISIBLE);
            LookUser look = list.get((position) * 3);
            // The tag lets the shared clickListener tell which user was tapped.
            userGridHolder.head1.setTag(look);
            userGridHolder.head1.setOnClickListener(clickListener);
            // The avatar is cut down to its bare file id and then given the thumbnail query by
            // urlAddParam.
            userGridHolder.head1.displayImage(
                    urlAddParam(App.getBareFileId(look.getAvatar())),
                    App.normalImageDisplayOptions);

            DataUtils.setFaxianFragmentSex(ctx, look.getSex(),
                    userGridHolder.gender1, userGridHolder.ageText1);

            DataUtils.setAge(userGridHolder.ageText1, look.getAge());

            String cur = look.getCurcity();
            showPosition(userGridHolder.cityIcon1, userGridHolder.cityText1,
                    cur);

            DataUtils.setVauthed(look.getVauthed(), userGridHolder.vauthIcon1);
            // The VIP level arrives as a string and is parsed with 0 given as the fallback value.
            DataUtils.setVip(
                    NumberParser.parseIntOr(look.getVipLevel(), 0),
                    userGridHolder.vipIcon1, false);
            showCarType(look.getCarName(), userGridHolder.carIcon1);
        }

        // Slot two uses index 3*position+1 and the same filling steps as slot one.
        if (list.size() > position * 3 + 1) {
            userGridHolder.infoFrame2.setVisibility(View.VISIBLE);
            LookUser look = list.get((position) * 3 + 1);
            userGridHolder.head2.setTag(look);
            userGridHolder.head2.setOnClickListener(clickListener);
            userGridHolder.head2.displayImage(
                    urlAddParam(App.getBareFileId(look.getAvatar())),
                    App.normalImageDisplayOptions);

            DataUtils.setFaxianFragmentSex(ctx, look.getSex(),
                    userGridHolder.gender2, userGridHolder.ageText2);

            DataUtils.setAge(userGridHolder.ageText2, look.getAge());

            String cur = look.getCurcity();
            showPosition(userGridHolder.cityIcon2, userGridHolder.cityText2,
                    cur);
            DataUtils.setVauthed(look.getVauthed(), userGridHolder.vauthIcon2);
            DataUtils.setVip(
                    NumberParser.parseIntOr(look.getVipLevel(), 0),
                    userGridHolder.vipIcon2, false);
            showCarType(look.getCarName(), userGridHolder.carIcon2);
        }

        // Slot three uses index 3*position+2 and the same filling steps as slot one.
        if (list.size() > position * 3 + 2) {
            userGridHolder.infoFrame3.setVisibility(View.VISIBLE);
            LookUser look = list.get((position) * 3 + 2);
            userGridHolder.head3.setTag(look);
            userGridHolder.head3.setOnClickListener(clickListener);
            userGridHolder.head3.displayImage(
                    urlAddParam(App.getBareFileId(look.getAvatar())),
                    App.normalImageDisplayOptions);

            DataUtils.setFaxianFragmentSex(ctx, look.getSex(),
                    userGridHolder.gender3, userGridHolder.ageText3);

            DataUtils.setAge(userGridHolder.ageText3, look.getAge());

            String cur = look.getCurcity();
            showPosition(userGridHolder.cityIcon3, userGridHolder.cityText3,
                    cur);
            DataUtils.setVauthed(look.getVauthed(), userGridHolder.vauthIcon3);
            DataUtils.setVip(
                    NumberParser.parseIntOr(look.getVipLevel(), 0),
                    userGridHolder.vipIcon3, false);
            showCarType(look.getCarName(), userGridHolder.carIcon3);
        }
        return convertView;
    }

    /**
     * Created once per adapter and shared by every head image in every row; it is given this
     * adapter, and the tapped user comes from the view tag.
     */
    View.OnClickListener clickListener = new HeadClickListener(this);

    /**
     * A null or empty name hides the icon. Each of the four known names picks a drawable. Any
     * other non-empty name makes the icon visible without setting an image, so it shows whatever
     * the recycled view last held.
     */
    private void showCarType(String carName, ImageView imageView) {
        if (TextUtils.isEmpty(carName)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            if (carName.equals("CAR_DANCHE")) {
                imageView.setImageResource(R.drawable.personal_danche_03);
            } else if (carName.equals("CAR_QICHE")) {
                imageView.setImageResource(R.drawable.car_luxurycar_1);
            } else if (carName.equals("CAR_PAOCHE")) {
                imageView.setImageResource(R.drawable.car_sportscar_1);
            } else if (carName.equals("DOUBLECAR_PAOCHE")) {
                imageView.setImageResource(R.drawable.car_opencar_1);
            }
        }
    }

    // Appends a thumbnail size parameter unless the URL already has a query.
    public String urlAddParam(String url) {
        // Null input yields an empty string rather than a URL.
        if (url == null)
            return "";
        int index = url.indexOf("?");
        // Example: "a/b" becomes "a/b?imageView2/2/w/200/h/200", while "a/b?x=1" is returned
        // unchanged.
        return url + (index == -1 ? "?imageView2/2/w/200/h/200" : "");
    }

    /**
     * Cached child views of one row, three of each kind, one for each slot.
     */
    class UserGridHolder {

        private FrameLayout infoFrame1, infoFrame2, infoFrame3;
        public NetworkedCacheableImageView avatar1, avatar2, avatar3;
        private NetworkedCacheableImageView head1, head2, head3;
        private ImageView gender1, gender2, gender3;
        private ImageView cityIcon1, cityIcon2, cityIcon3;
        private ImageView vauthIcon1, vauthIcon2, vauthIcon3;
        private ImageView statusIcon1, statusIcon2, statusIcon3;
        private ImageView vipIcon1, vipIcon2, vipIcon3;
        private ImageView carIcon1, carIcon2, carIcon3;
        private TextView cityText1, cityText2, cityText3;
        private TextView ageText1, ageText2, ageText3;
        public View liveRoot, imgRoot;

    }

    @Override
    public int getRealCount() {
        // Counts users, while getCount counts rows of three.
        return list.size();
    }

    // Number of rows of three users, rounded up.
    @Override
    public int getCount() {
        // Ceiling division: 7 users give 7/3 = 2, plus 1 for the remainder, so 3 rows; 6 users
        // give exactly 2; 0 users give 0.
        return list.size() % 3 > 0 ? list.size() / 3 + 1 : list.size() / 3;
    }

    @Override
    public Object getItem(int position) {
        // Looks up the flat user list with the given position as it is.
        return list.get(position);
    }

    public void setLives(ArrayList<String> lives) {
        // Replaces the reference; the list passed in is not copied.
        this.lives = lives;
    }

    /**
     * Static, so it can be called without an adapter. Null or empty text clears the label and
     * hides the icon but leaves the label's own visibility as it was. Non-empty text shows both.
     */
    public static void showPosition(ImageView imageView, TextView textView,
                                    String string) {
        if (TextUtils.isEmpty(string)) {
            textView.setText("");
            imageView.setVisibility(View.GONE);
        } else {
            textView.setText(string);
            textView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only another user's jid opens NewFriendInfo, with a fresh User holding just that jid as the
     * "user" extra. For the signed-in user's own jid, the intent gets no target class but is still
     * handed to startMyActivity.
     */
    final void jumpToUser(User mUser) {
        Intent intent = new Intent();
        if (!mUser.getJid().equals(App.myVcard.getJid())) {
            User user = new User();
            user.setJid(mUser.getJid());
            intent.setClass(ctx, NewFriendInfo.class);
            intent.putExtra("user", user);
        }
        ctx.startMyActivity(intent);
    }

    /**
     * Blocks repeat taps: the view turns unclickable, and a Handler on the calling thread's Looper
     * makes it clickable again 3000 ms later. It must therefore be called on a thread with a
     * Looper, such as the main thread.
     */
    public void disableView(final View view) {
        view.setClickable(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 3000);
    }
}
