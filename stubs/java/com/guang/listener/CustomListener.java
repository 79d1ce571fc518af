// Stand-in for the picker library's CustomListener (a renamed fork of Android-PickerView that no
// registry serves): called with the inflated custom layout so the caller can wire its buttons.
package com.guang.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
