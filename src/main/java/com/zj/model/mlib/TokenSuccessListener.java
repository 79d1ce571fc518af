/*
 * Single no-argument callback that MOssService.success invokes when a listener is registered.
 */
package com.zj.model.mlib;

public interface TokenSuccessListener {
    void tokenSuccess();
}
