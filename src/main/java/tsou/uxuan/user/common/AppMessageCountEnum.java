/*
 * Holds a process-wide unread count for each app location, keyed by a code string. The underscore
 * codes form a tree in which each segment is one level deeper. For example, "001_005_004_002" sits
 * under "001_005_004", which sits under "001_005", under the root "001". The order keys use
 * camelCase names instead. Counts live on the enum constants themselves, so every reader shares
 * the same mutable value.
 */
package tsou.uxuan.user.common;

public enum  AppMessageCountEnum {
    MESSAGE_TOTAL_COUNT("001", 0),

    MESSAGE_MAIN_HOME("001_001", 0),
    MESSAGE_MAIN_COMMUNITY("001_002",0),
    MESSAGE_MAIN_COMMUNITY_ARTICLE("001_002_001", 0),
    MESSAGE_MAIN_COMMUNITY_NEIGHBOR("001_002_002", 0),


    MESSAGE_MAIN_ORDER("001_004", 0),
    MESSAGE_MAIN_MINE("001_005", 0),
    MESSAGE_MAIN_MINE_WALLET("001_005_001", 0),
    MESSAGE_MAIN_MINE_COUPON("001_005_002",0),
    MESSAGE_MAIN_MINE_FEEDBACK("001_005_003",0),
    MESSAGE_MAIN_MINE_MESSAGE("001_005_004",0),

    MESSAGE_MAIN_MINE_MESSAGE_IM("001_005_004_001",0),
    MESSAGE_MAIN_MINE_MESSAGE_ORDER("001_005_004_002",0),
    MESSAGE_MAIN_MINE_MESSAGE_SYSTEM("001_005_004_003",0),
    MESSAGE_MAIN_MINE_MESSAGE_COUPON("001_005_004_004",0),


    MESSAGE_ORDER_BESPEAK_CLOSE("orderBespeakClose", 0),
    MESSAGE_ORDER_BESPEAK_TOTAL("orderBespeakTotal", 0),
    MESSAGE_ORDER_BESPEAK_OFFER("orderBespeakOffer", 0),
    MESSAGE_ORDER_BESPEAK_WAIT("orderBespeakWait", 0),

    MESSAGE_ORDER_ORDER_TOTAL("orderOrderTotal", 0),
    MESSAGE_ORDER_ORDER_WAITING_PAY("orderOrderWaitingPay", 0),
    MESSAGE_ORDER_ORDER_RUNNING("orderOrderRunning", 0),
    MESSAGE_ORDER_ORDER_COMPLETE("orderOrderComplete", 0),
    ;



    /**
     * Every shown constant passes 0, so counts start at zero until setMessageCount changes them.
     */
    AppMessageCountEnum(String key, int count) {
        this.key = key;
        this.messageCount = count;
    }

    private String key;
    private int messageCount = 0; //消息数量

    public String getKey() {
        return key;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }




    /**
     * Walks values() and zeroes each count; the keys are untouched.
     */
    public static void clearMessageCount() {
        for(AppMessageCountEnum amce : values()) {
            amce.messageCount = 0;
        }
    }

}
