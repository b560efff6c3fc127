/*
 * Fills the five protector avatar slots of a GiftListPopWindow from a list of MarryInfo entries.
 * doInBackground copies the raw list into a typed list, casting each element. onPostExecute then
 * walks that list in order, picks the slot icon for each index and passes index, entry and icon to
 * the owner's loadRankAvatar.
 */
package com.elvavan.cnmeach.common.view.gift;

import com.elvavan.cnmeach.common.util.image.AsyncTask;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;

import java.util.ArrayList;

import net.dalrira.MarryInfo;

class AvatarLoadTask extends AsyncTask<String, String, ArrayList<MarryInfo>> {
    final GiftListPopWindow owner;
    final ArrayList list;

    AvatarLoadTask(GiftListPopWindow owner, ArrayList list) {
        super();
        this.owner = owner;
        this.list = list;
    }

    @Override
    protected ArrayList<MarryInfo> doInBackground(String... params) {
        ArrayList<MarryInfo> result = new ArrayList<MarryInfo>();
        // Each element must be a MarryInfo; any other type fails the cast with a
        // ClassCastException.
        for (int i = 0, size = list.size(); i < size; i++) {
            result.add((MarryInfo) list.get(i));
        }
        return result;
    }

    @Override
    protected void onPostExecute(ArrayList<MarryInfo> result) {
        super.onPostExecute(result);
        NetworkedCacheableImageView protectIcon = null;
        // 设置对应位置的头像
        for (int i = 0; i < result.size(); i++) {
            // Indexes 0 to 4 map to protectIcon1 to protectIcon5. For index 5 or more the default
            // case leaves protectIcon unchanged, so those entries load into the fifth icon as
            // well.
            switch (i) {
                case 0:
                    protectIcon = owner.protectIcon1;
                    break;
                case 1:
                    protectIcon = owner.protectIcon2;
                    break;
                case 2:
                    protectIcon = owner.protectIcon3;
                    break;
                case 3:
                    protectIcon = owner.protectIcon4;
                    break;
                case 4:
                    protectIcon = owner.protectIcon5;
                    break;

                default:
                    break;
            }
            owner.loadRankAvatar(i, result.get(i), protectIcon);
        }
    }

}
