// Stand-in for Android-PickerView 4.x's wheelview IPickerViewData (com.contrarywind, not served): an item that names its own picker text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
