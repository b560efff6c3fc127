/*
 * Adapter that lays the flat list of PackageGoods out as rows of five icon slots, where row n
 * shows entries 5n to 5n+4. Each bind first resets all five slots through setAllInvisible, then
 * fills only the slots that have an entry: it loads the icon, shows a count above 1, marks
 * finished Equip items and attaches one shared click listener. That listener reads the goods from
 * the icon's tag and posts it to the Handler passed in, so taps reach the activity as messages.
 */
package com.elvavan.cnmeach.module.backpack;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.ViewAdapter;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;

import java.util.List;

import net.dalrira.PackageGoods;

public class PackageAdapter extends ViewAdapter {

    private Context mContext;
    /**
     * Held by reference, so additions made by the caller show up once notifyDataSetChanged is
     * called.
     */
    private List<PackageGoods> mList;
    /**
     * Package-private so PackageItemClickListener can post taps to it.
     */
    Handler mHandler;
    /**
     * One listener for all icons; it finds the tapped goods through the view's tag.
     */
    private View.OnClickListener listenr = new PackageItemClickListener(this);

    public PackageAdapter(Context context, List<PackageGoods> list, Handler pHandler) {
        this.mContext = context;
        this.mList = list;
        this.mHandler = pHandler;
    }

    @Override
    public int getCount() {
        // Rows needed for the list, rounded up: 12 items give 12 % 5 = 2, so 12 / 5 + 1 = 3 rows;
        // 10 items give exactly 2; an empty list gives 0.
        return mList.size() % 5 > 0 ? mList.size() / 5 + 1 : mList.size() / 5;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: the holder caches the 25 looked-up child views so findViewById runs
        // only when a row is first inflated.
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.package_item, null);
            holder.iconImage1 = (NetworkedCacheableImageView) convertView.findViewById(R.id.icon1);
            holder.iconImage2 = (NetworkedCacheableImageView) convertView.findViewById(R.id.icon2);
            holder.iconImage3 = (NetworkedCacheableImageView) convertView.findViewById(R.id.icon3);
            holder.iconImage4 = (NetworkedCacheableImageView) convertView.findViewById(R.id.icon4);
            holder.iconImage5 = (NetworkedCacheableImageView) convertView.findViewById(R.id.icon5);
            holder.iconFrame1 = (FrameLayout) convertView.findViewById(R.id.fl_icon1);
            holder.iconFrame2 = (FrameLayout) convertView.findViewById(R.id.fl_icon2);
            holder.iconFrame3 = (FrameLayout) convertView.findViewById(R.id.fl_icon3);
            holder.iconFrame4 = (FrameLayout) convertView.findViewById(R.id.fl_icon4);
            holder.iconFrame5 = (FrameLayout) convertView.findViewById(R.id.fl_icon5);
            holder.countText1 = (TextView) convertView.findViewById(R.id.tv_num1);
            holder.countText2 = (TextView) convertView.findViewById(R.id.tv_num2);
            holder.countText3 = (TextView) convertView.findViewById(R.id.tv_num3);
            holder.countText4 = (TextView) convertView.findViewById(R.id.tv_num4);
            holder.countText5 = (TextView) convertView.findViewById(R.id.tv_num5);
            holder.finishedText1 = (TextView) convertView.findViewById(R.id.run_finished1);
            holder.finishedText2 = (TextView) convertView.findViewById(R.id.run_finished2);
            holder.finishedText3 = (TextView) convertView.findViewById(R.id.run_finished3);
            holder.finishedText4 = (TextView) convertView.findViewById(R.id.run_finished4);
            holder.finishedText5 = (TextView) convertView.findViewById(R.id.run_finished5);
            holder.combineTip1 = (ImageView) convertView.findViewById(R.id.iv_combine_tip_1);
            holder.combineTip2 = (ImageView) convertView.findViewById(R.id.iv_combine_tip_2);
            holder.combineTip3 = (ImageView) convertView.findViewById(R.id.iv_combine_tip_3);
            holder.combineTip4 = (ImageView) convertView.findViewById(R.id.iv_combine_tip_4);
            holder.combineTip5 = (ImageView) convertView.findViewById(R.id.iv_combine_tip_5);
            // The holder is stored as the row's tag and read back on reuse.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled row may still show another row's images, counts and click listeners, so all
        // slots are cleared before filling.
        setAllInvisible(holder);
        if (position >= mList.size()) {
            return convertView;
        }
        PackageGoods p = null;
        // The first slot of row n holds entry 5n; e.g. row 2 uses index 10, and with 12 items
        // slots one and two get indices 10 and 11 while 12 > 12 fails for slot three, leaving
        // slots three to five blank.
        if (mList.size() > position * 5) {
            p = mList.get(position * 5);
            // The image is loaded from the bare file id that App.getBareFileId derives from the
            // goods' file id.
            String fileId = App.getBareFileId(p.getFileId());
            holder.iconImage1.loadImage(fileId, 0.0F, true, App.commonImageDisplayOpt);
            holder.iconImage1.setVisibility(View.VISIBLE);
            holder.iconFrame1.setVisibility(View.VISIBLE);
            // A count badge appears only for stacks above one; single items keep it hidden from
            // the reset.
            if (p.getPropsNum() > 1) {
                holder.countText1.setVisibility(View.VISIBLE);
                holder.countText1.setText(p.getPropsNum() + "");
            }
            // Only entries with a non-empty cell id get a tag and the click listener, so entries
            // without one show an icon but ignore taps.
            if (!TextUtils.isEmpty(p.getCellId())) {
                holder.iconImage1.setTag(p);
                holder.iconImage1.setOnClickListener(listenr);
            }

            // The finished label is set explicitly both ways because setAllInvisible does not
            // reset it; it shows only for Equip items whose is_over() is true.
            if ((p.getItemType() == PackageGoods.TYPE.Equip) && p.is_over()) {
                holder.finishedText1.setVisibility(View.VISIBLE);
            } else {
                holder.finishedText1.setVisibility(View.GONE);
            }

        }

        // Slots two to five repeat the first slot's steps for offsets 1 to 4; e.g. row 0 with 3
        // items fills slots one to three only.
        if (mList.size() > position * 5 + 1) {
            p = mList.get(position * 5 + 1);
            String fileId = App.getBareFileId(p.getFileId());
            holder.iconImage2.loadImage(fileId, 0.0F, true, App.commonImageDisplayOpt);
            holder.iconImage2.setVisibility(View.VISIBLE);
            holder.iconFrame2.setVisibility(View.VISIBLE);
            if (p.getPropsNum() > 1) {
                holder.countText2.setVisibility(View.VISIBLE);
                holder.countText2.setText(p.getPropsNum() + "");
            }
            if (!TextUtils.isEmpty(p.getCellId())) {
                holder.iconImage2.setTag(p);
                holder.iconImage2.setOnClickListener(listenr);
            }

            if ((p.getItemType() == PackageGoods.TYPE.Equip) && p.is_over()) {
                holder.finishedText2.setVisibility(View.VISIBLE);
            } else {
                holder.finishedText2.setVisibility(View.GONE);
            }

        }

        // Third slot: index 5n + 2, present when the list holds at least 5n + 3 entries.
        if (mList.size() > position * 5 + 2) {
            p = mList.get(position * 5 + 2);
            String fileId = App.getBareFileId(p.getFileId());
            holder.iconImage3.loadImage(fileId, 0.0F, true, App.commonImageDisplayOpt);
            holder.iconImage3.setVisibility(View.VISIBLE);
            holder.iconFrame3.setVisibility(View.VISIBLE);
            if (p.getPropsNum() > 1) {
                holder.countText3.setVisibility(View.VISIBLE);
                holder.countText3.setText(p.getPropsNum() + "");
            }
            if (!TextUtils.isEmpty(p.getCellId())) {
                holder.iconImage3.setTag(p);
                holder.iconImage3.setOnClickListener(listenr);
            }

            if ((p.getItemType() == PackageGoods.TYPE.Equip) && p.is_over()) {
                holder.finishedText3.setVisibility(View.VISIBLE);
            } else {
                holder.finishedText3.setVisibility(View.GONE);
            }

        }

        // Fourth slot: index 5n + 3, filled when the size is above 5n + 3.
        if (mList.size() > position * 5 + 3) {
            p = mList.get(position * 5 + 3);
            String fileId = App.getBareFileId(p.getFileId());
            holder.iconImage4.loadImage(fileId, 0.0F, true, App.commonImageDisplayOpt);
            holder.iconImage4.setVisibility(View.VISIBLE);
            holder.iconFrame4.setVisibility(View.VISIBLE);
            if (p.getPropsNum() > 1) {
                holder.countText4.setVisibility(View.VISIBLE);
                holder.countText4.setText(p.getPropsNum() + "");
            }
            if (!TextUtils.isEmpty(p.getCellId())) {
                holder.iconImage4.setTag(p);
                holder.iconImage4.setOnClickListener(listenr);
            }

            if ((p.getItemType() == PackageGoods.TYPE.Equip) && p.is_over()) {
                holder.finishedText4.setVisibility(View.VISIBLE);
            } else {
                holder.finishedText4.setVisibility(View.GONE);
            }

        }

        // Fifth slot: index 5n + 4; a row is full only when the list has at least 5n + 5 entries.
        if (mList.size() > position * 5 + 4) {
            p = mList.get(position * 5 + 4);
            String fileId = App.getBareFileId(p.getFileId());
            holder.iconImage5.loadImage(fileId, 0.0F, true, App.commonImageDisplayOpt);
            holder.iconImage5.setVisibility(View.VISIBLE);
            holder.iconFrame5.setVisibility(View.VISIBLE);
            if (p.getPropsNum() > 1) {
                holder.countText5.setVisibility(View.VISIBLE);
                holder.countText5.setText(p.getPropsNum() + "");
            }
            if (!TextUtils.isEmpty(p.getCellId())) {
                holder.iconImage5.setTag(p);
                holder.iconImage5.setOnClickListener(listenr);
            }

            if ((p.getItemType() == PackageGoods.TYPE.Equip) && p.is_over()) {
                holder.finishedText5.setVisibility(View.VISIBLE);
            } else {
                holder.finishedText5.setVisibility(View.GONE);
            }

        }

        return convertView;
    }

    /**
     * Returns every slot to its empty state: image bitmaps cleared, count badges gone, icons and
     * frames invisible and click listeners removed.
     */
    private void setAllInvisible(ViewHolder holder) {
        if (holder != null) {
            // Clearing the bitmap drops the icon left from the row this view showed before.
            holder.iconImage1.setImageBitmap(null);
            holder.iconImage2.setImageBitmap(null);
            holder.iconImage3.setImageBitmap(null);
            holder.iconImage4.setImageBitmap(null);
            holder.iconImage5.setImageBitmap(null);

            holder.countText1.setVisibility(View.GONE);
            holder.countText2.setVisibility(View.GONE);
            holder.countText3.setVisibility(View.GONE);
            holder.countText4.setVisibility(View.GONE);
            holder.countText5.setVisibility(View.GONE);

            // INVISIBLE, unlike GONE, keeps the empty slots taking up layout space.
            holder.iconImage1.setVisibility(View.INVISIBLE);
            holder.iconImage2.setVisibility(View.INVISIBLE);
            holder.iconImage3.setVisibility(View.INVISIBLE);
            holder.iconImage4.setVisibility(View.INVISIBLE);
            holder.iconImage5.setVisibility(View.INVISIBLE);

            // Tags are not cleared, so removing listeners is what stops a tap on an empty slot
            // from posting the goods previously tagged there.
            holder.iconImage1.setOnClickListener(null);
            holder.iconImage2.setOnClickListener(null);
            holder.iconImage3.setOnClickListener(null);
            holder.iconImage4.setOnClickListener(null);
            holder.iconImage5.setOnClickListener(null);

            holder.iconFrame1.setVisibility(View.INVISIBLE);
            holder.iconFrame2.setVisibility(View.INVISIBLE);
            holder.iconFrame3.setVisibility(View.INVISIBLE);
            holder.iconFrame4.setVisibility(View.INVISIBLE);
            holder.iconFrame5.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Cached child views for the five slots of one row; field suffixes 1 to 5 match slot offsets 0
     * to 4.
     */
    class ViewHolder {
        public NetworkedCacheableImageView iconImage1;
        public NetworkedCacheableImageView iconImage2;
        public NetworkedCacheableImageView iconImage3;
        public NetworkedCacheableImageView iconImage4;
        public NetworkedCacheableImageView iconImage5;

        public FrameLayout iconFrame1;
        public FrameLayout iconFrame2;
        public FrameLayout iconFrame3;
        public FrameLayout iconFrame4;
        public FrameLayout iconFrame5;

        public TextView countText1;
        public TextView countText2;
        public TextView countText3;
        public TextView countText4;
        public TextView countText5;

        public TextView finishedText1;
        public TextView finishedText2;
        public TextView finishedText3;
        public TextView finishedText4;
        public TextView finishedText5;

        private ImageView combineTip1, combineTip2, combineTip3, combineTip4, combineTip5;
    }

}
