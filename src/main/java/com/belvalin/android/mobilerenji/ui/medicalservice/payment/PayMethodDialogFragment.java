/*
 * Shows a PayMethodDialog as a dialog fragment and reports the pay method the user picks. The
 * amount string travels in the arguments under "total". onCreateView builds the content from that
 * amount and subscribes to its pay and close clicks. Pay clicks go to whichever listener
 * setListener stored last, and close clicks dismiss the dialog. onDestroyView drops both
 * subscriptions.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.payment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalin.android.mobilerenji.ui.base.BaseDialogFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.PayMethodDialog;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Shows the amount and the pay methods; the pay button hands the chosen method to the listener,
 * the close button dismisses the dialog.
 */
public class PayMethodDialogFragment extends BaseDialogFragment {

    /**
     * Held only in this instance, not in the arguments; a pay click that arrives while it is null
     * is dropped.
     */
    private PayMethodListener listener;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * total is shown as given, e.g. "19.80".
     */
    public static PayMethodDialogFragment newInstance(String total) {
        Bundle args = new Bundle();
        args.putString("total", total);
        PayMethodDialogFragment fragment = new PayMethodDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(PayMethodListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Missing arguments or a missing key give an empty amount string rather than null.
        String total = getArguments() == null ? "" : getArguments().getString("total", "");
        PayMethodDialog content = new PayMethodDialog(getContext(), total);
        disposables.add(content.getPayClicks().subscribe(payMethod -> {
            if (listener != null) {
                listener.onPayMethodSelected(payMethod);
            }
        }));
        disposables.add(content.getCloseClicks().subscribe(ignored -> dismiss()));
        return content;
    }

    @Override
    public void onDestroyView() {
        // clear() rather than dispose() keeps the container usable, so a view built again by a
        // later onCreateView can still add its subscriptions.
        disposables.clear();
        super.onDestroyView();
    }

    public interface PayMethodListener {
        void onPayMethodSelected(PayMethod payMethod);
    }
}
