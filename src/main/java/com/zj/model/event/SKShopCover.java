/*
 * Carries one string, shopIntro, set in the constructor in a public field.
 */
package com.zj.model.event;

public class SKShopCover { public String shopIntro;

    public SKShopCover(String shopIntro) {
        this.shopIntro = shopIntro;
    }
}
