/*
 * Three public string fields used as an event payload, with no logic.
 */
package com.zj.model.event;

public class AliMessageEvent {
    public String msgType;

    public String msgExt;

    public String _ALIYUN_NOTIFICATION_ID_;
}
