/*
 * Carries a step number, plus either a subId or an isOpen flag depending on which of the three
 * constructors is used. Fields a constructor does not set stay null or false.
 */
package com.zj.model.event;

public class SkNextBackEvent { public SkNextBackEvent(int step) {
    this.step = step;
}

    public SkNextBackEvent(int step, String subId) {
        this.step = step;
        this.subId = subId;
    }

    public SkNextBackEvent(int step, boolean isOpen) {
        this.step = step;
        this.isOpen = isOpen;
    }

    public int step;
    public String subId;
    public boolean isOpen = false;

}
