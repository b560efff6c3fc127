package com.elvavan.cnmeach.common.util;

import net.dalrira.Message;

/**
 * Runs after a voice message finishes. It refreshes that row and, for received voices, moves on to
 * the next unread one.
 */
class VoicePlaybackCallback implements ResultCallback {
        final ChatMsgUtil msgUtil;

        VoicePlaybackCallback(ChatMsgUtil chatMsgUtil) {
            msgUtil = chatMsgUtil;
        }

        @Override
        public void onResult(Object result) {
            try {
                msgUtil.chatAdapte.updateSingleRow(
                        msgUtil.mListView, msgUtil.currentVoiceMsg);
                msgUtil.handler.sendEmptyMessage(3);
                //如果是左边语音则连续播放未读取的语音
                if (msgUtil.clickIsLeftVoice) {
                    // Starts the search at the current message itself. If it is not in the list,
                    // indexOf gives -1 and get(-1) throws, which is not caught here.
                    int currentVoiceIndex = msgUtil.totalMsgList
                            .indexOf(msgUtil.currentVoiceMsg);
                    for (int i = currentVoiceIndex; i < msgUtil.totalMsgList
                            .size(); i++) {
                        Message msg = msgUtil.totalMsgList.get(i);
                        if (!msgUtil.chatAdapte.isRightMessage(msg)
                                && msg.voiceIsRead == false) {
                            boolean needDownload = msgUtil
                                    .downloadVoiceAttachment(msg);
                            // A voice that still needs downloading is marked and shown as loading,
                            // and the chain stops there.
                            if (needDownload) {
                                msg.isDownLoading = true;
                                msgUtil.chatAdapte.updateSingleRow(
                                        msgUtil.mListView, msg);
                                break;
                            }

                            if (msg.equals(msgUtil.currentVoiceMsg)) {

                            } else {
                                msgUtil.stopAudio();
                            }
                            msgUtil.playVoiceMessage(msg);
                            msgUtil.currentVoiceMsg = msg;
                            msgUtil.chatAdapte.updateSingleRow(
                                    msgUtil.mListView, msg);
                            break;
                        }
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }
    }
