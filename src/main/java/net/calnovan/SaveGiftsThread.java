/*
 * Saves the gift list and the gift categories on its own thread. Only when gifts were saved does a
 * pending gift version become App.giftVersion and get written to settings under "giftVersion". The
 * pending value is then cleared so it is applied only once.
 */
package net.calnovan;

import com.elvavan.cnmeach.App;

import java.util.ArrayList;

/**
 * 保存礼物
 */
class SaveGiftsThread extends Thread {
    final TalreraService service;
    final ArrayList gifts;
    final ArrayList categories;

    SaveGiftsThread(TalreraService service, ArrayList gifts, ArrayList categories) {
        this.service = service;
        this.gifts = gifts;
        this.categories = categories;
    }

    @Override
    public void run() {
        if (gifts != null) {
            App.dbUtil.saveCurGiftsList(gifts);
            // 礼物版本
            if (service.pendingGiftVersion != null) {
                App.giftVersion = service.pendingGiftVersion;
                service.pendingGiftVersion = null;
                App.settings.edit().putString("giftVersion", App.giftVersion).commit();//保存最新礼物的版本号
            }
        }

        // A null or empty category list leaves the stored categories untouched.
        if (categories != null && categories.size() > 0) {
            App.dbUtil.saveGiftCategory(categories);
        }
    }
}
