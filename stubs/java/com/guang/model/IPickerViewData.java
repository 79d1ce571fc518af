// Stand-in for the picker library's IPickerViewData (a renamed fork of Android-PickerView that no
// registry serves): an item that gives the text the picker shows for it.
package com.guang.model;

public interface IPickerViewData {
    String getPickerViewText();
}
