/*
 * Turns broadcast intents into calls on every UI listener in service.uiListeners. onReceive checks
 * the action against a chain of event constants; each matched branch walks the listeners and calls
 * one listener method. A gift receive request also opens an animation screen, and a hydrangea-ball
 * notice also posts an event on the default EventBus. Actions that match no branch are ignored.
 */
package net.calnovan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.module.animation.AnimationActivity;

import de.greenrobot.event.EventBus;

import net.dalrira.DialogParam;
import net.dalrira.Gifts;

import java.util.Enumeration;

class EventBroadcastReceiver extends BroadcastReceiver {
    final TalreraService service;

    EventBroadcastReceiver(TalreraService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(Events.NOTIFY_UI_RECEIVE_SYSTEM_MESSAGE)) {
            // elements() gives an Enumeration over the listeners, and the same walk repeats in
            // each branch below. Each walk calls one method per listener in enumeration order, and
            // no branch passes intent extras to the listeners.
            Enumeration<TalreraService.UiEventListener> enumeration = service.uiListeners
                    .elements();
            while (enumeration.hasMoreElements()) {
                TalreraService.UiEventListener uiEventListener = enumeration.nextElement();
                uiEventListener.NOTIFY_UI_RECEIVE_SYSTEM_MESSAGE();
            }
        } else if (action.equals(Events.NOTIFY_UI_RECEIVE_LEAVE_MESSAGE)) {
            Enumeration<TalreraService.UiEventListener> enumeration = service.uiListeners
                    .elements();
            while (enumeration.hasMoreElements()) {
                TalreraService.UiEventListener uiEventListener = enumeration.nextElement();
                uiEventListener.NOTIFY_UI_RECEIVE_LEAVE_MESSAGE();
            }
        } else if (action.equals(Events.NOTIFY_UI_RECEIVE_FAVOTITE_MESSAGE)
                || action.equals(Events.NOTIFY_UI_GET_DELETE_FAVORITE_RESULT)
                || action.equals(Events.NOTIFY_UI_THE_DELETE_TO_ME_FAVORITE_SUCCESS)) {
            // A favorite message, a delete-favorite result and a successful removal from someone's
            // favorites all reuse NOTIFY_UI_RECEIVE_NEW_MESSAGE, so through this call listeners
            // cannot tell them apart from a new chat message.
            Enumeration<TalreraService.UiEventListener> enumeration = service.uiListeners
                    .elements();
            while (enumeration.hasMoreElements()) {
                TalreraService.UiEventListener uiEventListener = enumeration.nextElement();
                uiEventListener.NOTIFY_UI_RECEIVE_NEW_MESSAGE();
            }
        } else if (action
                .equals(Events.NOTIFY_UI_RECEIVE_SECRETARY_NEW_MESSAGE)) {
            // Secretary messages get their own listener method rather than the shared new-message
            // one.
            Enumeration<TalreraService.UiEventListener> enumeration = service.uiListeners
                    .elements();
            while (enumeration.hasMoreElements()) {
                TalreraService.UiEventListener uiEventListener = enumeration.nextElement();
                uiEventListener.NOTIFY_UI_RECEIVE_SECRETARY_NEW_MESSAGE();
            }
        } else if (action.equals(Events.NOTIFY_UI_RECEIVE_NEW_MESSAGE)
                || action.equals(Events.ACTION_NOTIFY_GIFT_RECEIVE_REQUEST)) {
            // A new message and a gift receive request both refresh listeners through
            // NOTIFY_UI_RECEIVE_NEW_MESSAGE before any gift handling.
            Enumeration<TalreraService.UiEventListener> enumeration = service.uiListeners
                    .elements();
            while (enumeration.hasMoreElements()) {
                TalreraService.UiEventListener uiEventListener = enumeration.nextElement();
                uiEventListener.NOTIFY_UI_RECEIVE_NEW_MESSAGE();
            }
            // The gift extra is read for both actions but used only for a gift request; a missing
            // extra gives null and skips the screen.
            Gifts gift = (Gifts) intent.getSerializableExtra("gift");
            if (action.equals(Events.ACTION_NOTIFY_GIFT_RECEIVE_REQUEST) && gift != null) {
                // the received gift rises from its box, then DialogOperationActivity names it
                DialogParam param = new DialogParam();
                param.setDialogStyle(DialogParam.STYLE_RECEIVE_GIFT);
                param.setGift(gift);
                // The DialogParam travels as the "param" extra, and the new-task flag lets the
                // launch succeed when the receiver's context is not an activity.
                context.startActivity(new Intent(context, AnimationActivity.class).putExtra("param", param)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } else if (action.equals(Events.NOTIFY_UI_NEW_INVITING_REQUEST_ARRIVED)) {
            // Arrival and removal of an inviting request call two separate listener methods, so
            // each listener is told which change happened.
            Enumeration<TalreraService.UiEventListener> enumeration = service.uiListeners
                    .elements();
            while (enumeration.hasMoreElements()) {
                TalreraService.UiEventListener uiEventListener = enumeration.nextElement();
                uiEventListener.NOTIFY_UI_NEW_INVITING_REQUEST_ARRIVED();
            }
        } else if (action.equals(Events.NOTIFY_UI_NEW_INVITING_REQUEST_REMOVED)) {
            Enumeration<TalreraService.UiEventListener> enumeration = service.uiListeners
                    .elements();
            while (enumeration.hasMoreElements()) {
                TalreraService.UiEventListener uiEventListener = enumeration.nextElement();
                uiEventListener.NOTIFY_UI_NEW_INVITING_REQUEST_REMOVED();
            }
        } else if (action.equals(Events.NOTIFY_UI_GET_MY_INFOMATION)) {
            // Getting my information and the request to upload it, below, are each forwarded to
            // the like-named listener method with no extras read.
            Enumeration<TalreraService.UiEventListener> enumeration = service.uiListeners
                    .elements();
            while (enumeration.hasMoreElements()) {
                TalreraService.UiEventListener uiEventListener = enumeration.nextElement();
                uiEventListener.NOTIFY_UI_GET_MY_INFOMATION();
            }
        } else if (action.equals(Events.ACTION_REQUEST_UPLOAD_MY_INFOMATION)) {
            Enumeration<TalreraService.UiEventListener> enumeration = service.uiListeners
                    .elements();
            while (enumeration.hasMoreElements()) {
                TalreraService.UiEventListener uiEventListener = enumeration.nextElement();
                uiEventListener.ACTION_REQUEST_UPLOAD_MY_INFOMATION();
            }
        } else if (action.equals(Events.ACTION_TAKEOFF_GOLD)) {
            Enumeration<TalreraService.UiEventListener> enumeration = service.uiListeners
                    .elements();
            while (enumeration.hasMoreElements()) {
                TalreraService.UiEventListener uiEventListener = enumeration.nextElement();
                uiEventListener.ACTION_TAKEOFF_GOLD();
            }
        } else if (action.equals(Events.ACTION_PAGE_OPENED)) {

        } else if (action.equals(Events.NOTIFY_UI_GET_TASKCOMPLETE_RESULT)) {
            // A page-opened action is matched just above with an empty body, so it reaches no
            // listener and stops the chain there.
            Enumeration<TalreraService.UiEventListener> enumeration = service.uiListeners
                    .elements();
            while (enumeration.hasMoreElements()) {
                TalreraService.UiEventListener uiEventListener = enumeration.nextElement();
                uiEventListener.NOTIFY_UI_GET_TASKCOMPLETE_RESULT();
            }
        } else if (action.equals(Events.NOTIFY_UI_RECEIVE_HYDRANGEA_BALL)) { // 仙草球
            Enumeration<TalreraService.UiEventListener> enumeration = service.uiListeners
                    .elements();
            while (enumeration.hasMoreElements()) {
                TalreraService.UiEventListener uiEventListener = enumeration.nextElement();
                uiEventListener.NOTIFY_UI_RECEIVE_HYDRANGEA_BALL();
            }
            // Besides the listener call, a new ball is announced as an ALXmppEvent of type
            // SHOW_NEW_BALL_MESSAGE on the default EventBus, so EventBus subscribers hear about it
            // too.
            ALXmppEvent event = new ALXmppEvent(ALXmppEventType.SHOW_NEW_BALL_MESSAGE);
            EventBus.getDefault().post(event);
        }
        else if (action.equals(Events.NOTIFY_UI_RECEIVE_HYDRANGEA_BALL_MSG)) { // 仙草球
            // The ball-message notice and the picked-up notice below only call listeners; unlike
            // the new ball, they post no EventBus event.
            Enumeration<TalreraService.UiEventListener> enumeration = service.uiListeners
                    .elements();
            while (enumeration.hasMoreElements()) {
                TalreraService.UiEventListener uiEventListener = enumeration.nextElement();
                uiEventListener.NOTIFY_UI_RECEIVE_HYDRANGEA_BALL_MSG();
            }
        } else if (action.equals(Events.NOTIFY_UI_HYDRANGEA_BALL_IS_PICK_UP_MSG)) { // 仙草球是否已拾取消息
            Enumeration<TalreraService.UiEventListener> enumeration = service.uiListeners
                    .elements();
            while (enumeration.hasMoreElements()) {
                TalreraService.UiEventListener uiEventListener = enumeration.nextElement();
                uiEventListener.NOTIFY_UI_HYDRANGEA_BALL_IS_PICK_UP_MSG();
            }
        } else if (action.equals(Events.NOTIFY_UI_THE_APPRENTICE_BEG_COUNT_RECEIVED)) { // 乞讨消息
            // Like every branch here, this calls the listeners synchronously inside onReceive, so
            // a slow listener delays the ones after it.
            Enumeration<TalreraService.UiEventListener> enumeration = service.uiListeners
                    .elements();
            while (enumeration.hasMoreElements()) {
                TalreraService.UiEventListener uiEventListener = enumeration.nextElement();
                uiEventListener.NOTIFY_UI_THE_APPRENTICE_BEG_COUNT_RECEIVED();
            }
        } else if (action.equals(Events.NOTIFY_UI_ORGANIZATION_INFOR)) {
            // This is the last action checked; any action matching none of the branches leaves
            // onReceive with no effect.
            Enumeration<TalreraService.UiEventListener> enumeration = service.uiListeners
                    .elements();
            while (enumeration.hasMoreElements()) {
                TalreraService.UiEventListener uiEventListener = enumeration.nextElement();
                uiEventListener.NOTIFY_UI_ORGANIZATION_INFOR();
            }
        }
    }
}
