/*
 * Callbacks a hosting activity implements so card fragments, such as NoBindingCardFragment, can
 * reach it.
 */
package com.belvalin.android.mobilerenji.ui.person.healthcard;

import com.belvalin.android.mobilerenji.data.entity.EntityUserData;

public interface HealthCardListener {
    void onCardSelected(int position, EntityUserData.UserDataBean card);
    void showBindingHint();
    void showQRCode(String cardid);
}
