/*
 * Cell view with a network-loaded image and a selection marker, inflated from one of two layouts
 * depending on the constructor. Both layouts must contain gift_img and iv_select for initViews to
 * find them.
 */
package com.elvavan.cnmeach.common.view.gift;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;

public class GiftItemView extends RelativeLayout {

    private NetworkedCacheableImageView avatarView;
    private ImageView selectIcon;
    private String recycleTag;

    public GiftItemView(Context context, String recycleTag) {
        super(context);
        App.layoutinflater.inflate(R.layout.new_pop_send_gift_item, this);
        initViews();
    }

    public GiftItemView(Context context) {
        super(context);
        App.layoutinflater.inflate(R.layout.pop_new_marray, this);
        initViews();
    }

    /**
     * setImageUrl loads images under the tag last stored here; before any call the tag is null.
     */
    public void setRecycleTag(String t) {
        this.recycleTag = t;
    }

    private void initViews() {
        avatarView = (NetworkedCacheableImageView) findViewById(R.id.gift_img);
        selectIcon = (ImageView) findViewById(R.id.iv_select);
    }

    public void setImageUrl(String url) {
        // Clearing first keeps a reused view from showing its previous image while the new one
        // loads, and leaves it blank when url is empty.
        avatarView.setImageBitmap(null);

        if (!TextUtils.isEmpty(url)) {
            String fileId = App.getBareFileId(url);
            avatarView.loadImageWithOptions(fileId, false, 0, recycleTag, false, false, true);
        }
    }

    public void setSelectedState(boolean selected) {
        // INVISIBLE rather than GONE keeps the marker's space, so the layout does not shift when
        // the selection changes.
        this.selectIcon.setVisibility(selected ? VISIBLE : INVISIBLE);
    }
}
