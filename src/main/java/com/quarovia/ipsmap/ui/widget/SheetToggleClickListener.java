/*
 * Click listener that calls toggle on its BottomSheetPanel, switching the sheet between expanded
 * and collapsed; the panel attaches it to its header row.
 */
package com.quarovia.ipsmap.ui.widget;

import android.view.View;

/**
 * 点击切换面板监听器
 *
 */
final class SheetToggleClickListener implements View.OnClickListener {
    private final BottomSheetPanel panel;

    private SheetToggleClickListener(BottomSheetPanel panel) {
        this.panel = panel;
    }

    public static View.OnClickListener create(BottomSheetPanel panel) {
        return new SheetToggleClickListener(panel);
    }

    @Override
    public void onClick(View v) {
        panel.toggle();
    }
}
