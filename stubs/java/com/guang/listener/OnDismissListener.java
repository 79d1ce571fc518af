// Stand-in for the picker library's OnDismissListener (a renamed fork of Android-PickerView that no
// registry serves): called with the picker when its dialog closes.
package com.guang.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
