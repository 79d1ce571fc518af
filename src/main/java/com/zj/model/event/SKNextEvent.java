/*
 * Carries one boolean flag, set in the constructor and kept in a public field.
 */
package com.zj.model.event;

public class SKNextEvent { public boolean isOpen;

    public SKNextEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
