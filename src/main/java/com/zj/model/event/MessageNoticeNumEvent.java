/*
 * Carries one int count, set in the constructor and kept in a public field.
 */
package com.zj.model.event;

public class MessageNoticeNumEvent {
  public   MessageNoticeNumEvent(int num){
        this.num=num;
    }
   public int num;
}
