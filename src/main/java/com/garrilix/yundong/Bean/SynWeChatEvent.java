/*
 * Carries one boolean flag, which the constructor sets and the accessors read or replace.
 */
package com.garrilix.yundong.Bean;

public class SynWeChatEvent {

    public boolean synWeChat;
    public SynWeChatEvent(boolean synNotiflySetting){

        this.synWeChat =synNotiflySetting;
    }
    public boolean isSynWeChat() {
        return synWeChat;
    }
    public void setSynWeChat(boolean synWeChat) {
        this.synWeChat = synWeChat;
    }
}
