/*
 * Panel for choosing a payment method and confirming it. The constructor inflates the layout,
 * shows the total, fills the list from PaymentMethodAdapter and wires the clicks. Adapter clicks
 * go through onPayMethodChecked so that one method is selected at a time. Close and pay taps are
 * pushed into subjects, which callers observe through the throttled getCloseClicks and
 * getPayClicks.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.Observable;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.medicalservice.payment.adapter.PaymentMethodAdapter;
import com.belvalin.android.mobilerenji.ui.medicalservice.payment.PayMethod;

import java.util.concurrent.TimeUnit;

public class PayMethodDialog extends FrameLayout {
    /**
     * PublishSubjects only deliver to subscribers present at emission time, so taps made before
     * anyone subscribes are lost.
     */
    io.reactivex.subjects.Subject<PayMethod> payClickSubject;
    io.reactivex.subjects.Subject closeClickSubject;
    ImageView closeButton;
    RecyclerView recyclerView;
    PaymentMethodAdapter payMethodAdapter;
    TextView totalView;
    Button payButton;

    public PayMethodDialog(@NonNull Context context, String total) {
        super(context);
        payClickSubject = io.reactivex.subjects.PublishSubject.create();
        closeClickSubject = io.reactivex.subjects.PublishSubject.create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_method, this, true);
        closeButton = (ImageView) view.findViewById(R.id.iv_close);
        totalView = (TextView) view.findViewById(R.id.tv_total);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        payButton = (Button) view.findViewById(R.id.btn_to_pay);

        // Vertical scrolling is turned off so the list lays out every method inside the dialog
        // instead of scrolling on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        payMethodAdapter = new PaymentMethodAdapter();
        recyclerView.setAdapter(payMethodAdapter);
        totalView.setText(total);

        closeButton.setOnClickListener(
                v -> closeClickSubject.onNext(new Object()));

        payMethodAdapter.clickEvents()
                .subscribe((io.reactivex.functions.Consumer<PayMethod>) payMethod -> {
                            onPayMethodChecked(payMethod);
                        }
                );

        // Nothing is emitted when no method is selected.
        payButton.setOnClickListener(v -> {
            PayMethod payMethod = payMethodAdapter.selectedMethod();
            if (payMethod != null) {
                payClickSubject.onNext(payMethod);
            }
        });
    }

    /**
     * Tapping the method that is already selected does nothing. Otherwise the old selection is
     * cleared first, so only the tapped method stays selected.
     */
    private void onPayMethodChecked(PayMethod payMethod) {
        if (payMethod.selected) {
            return;
        }
        payMethodAdapter.clearSelection();
        payMethodAdapter.selectMethod(payMethod);
    }

    public Observable<PayMethod> getPayClicks() {
        // throttleFirst passes the first tap and drops any others within 300 ms, so a double tap
        // at 0 ms and 150 ms emits once. Each call builds a new throttled stream over the same
        // subject.
        return payClickSubject.throttleFirst(300L, TimeUnit.MILLISECONDS);
    }

    public Observable getCloseClicks() {
        return closeClickSubject.throttleFirst(300L, TimeUnit.MILLISECONDS);
    }
}
