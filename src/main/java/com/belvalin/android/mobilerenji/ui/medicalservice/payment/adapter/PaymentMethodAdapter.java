/*
 * Lists the payment methods a user can pick, starting from PayMethod.defaults. Row clicks go into
 * a subject shared by all holders and reach callers throttled through clickEvents. Callers then
 * use clearSelection and selectMethod, which replace list entries with copies carrying the new
 * selected flag and redraw those rows. selectedMethod returns the first entry flagged as selected,
 * or null if none is.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.payment.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.medicalservice.payment.PayMethod;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PaymentMethodAdapter extends RecyclerView.Adapter {

  /**
   * Arrays.asList gives a fixed-size list: set works, which is all the select methods need, but
   * adding or removing entries would throw.
   */
  private List<PayMethod> methods = Arrays.asList(PayMethod.defaults());
  /**
   * A BehaviorSubject keeps the last clicked method and replays it to each new subscriber of
   * clickEvents.
   */
  private final Subject<PayMethod> clickSubject = io.reactivex.subjects.BehaviorSubject.create();

  public PaymentMethodAdapter() { }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
    bindMethodHolder((MethodViewHolder) holder, i);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
    return createMethodHolder(parent, i);
  }

  @NonNull public MethodViewHolder createMethodHolder(@NonNull ViewGroup parent, int i) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_methods, parent, false);
    return new MethodViewHolder(view, clickSubject);
  }

  public void bindMethodHolder(@NonNull MethodViewHolder holder, int i) {
    holder.bind(methods.get(i));
  }

  @Override
  public int getItemCount() {
    return methods.size();
  }

  public void selectMethod(PayMethod method) {
    int index = methods.indexOf(method);
    // Replacing the entry with a copy leaves the shared constants such as ALIPAY unchanged, so
    // other adapters built from defaults still start unselected.
    PayMethod selectedMethod = new PayMethod(method, true);
    methods.set(index, selectedMethod);
    notifyItemChanged(index);
  }

  private void deselectMethod(PayMethod m) {
    int index = methods.indexOf(m);
    PayMethod selectedMethod = new PayMethod(m, false);
    methods.set(index, selectedMethod);
    notifyItemChanged(index);
  }

  public void clearSelection() {
    Observable
        .fromIterable(methods)
        .filter((Predicate<PayMethod>) m -> m.selected)
        .subscribe((io.reactivex.functions.Consumer<PayMethod>) this::deselectMethod);
  }

  public PayMethod selectedMethod() {
    for (PayMethod m : methods) {
      if (m.selected) return m;
    }
    return null;
  }

  public Observable<PayMethod> clickEvents() {
    return this.clickSubject.throttleFirst(300, TimeUnit.MILLISECONDS);
  }

  public static class MethodViewHolder extends RecyclerView.ViewHolder {
    private PayMethod method;
    private Subject<PayMethod> clickSubject;

    private ImageView iconView, checkView;
    private TextView labelView;

    public MethodViewHolder(View itemView, Subject<PayMethod> clicks) {
      super(itemView);
      clickSubject = clicks;
      iconView = (ImageView) itemView.findViewById(R.id.iv_head);
      labelView = (TextView) itemView.findViewById(R.id.tv_content);
      checkView = (ImageView) itemView.findViewById(R.id.iv_check);
      // Sends the method last bound to this holder, read at click time.
      itemView.setOnClickListener(v -> clicks.onNext(method));
    }

    public void bind(PayMethod method) {
      this.method = method;
      // Only the check view's selected state reflects the flag; the row's icon and label look the
      // same either way.
      checkView.setSelected(method.selected);
      iconView.setImageResource(method.iconRes);
      labelView.setText(method.label);
    }
  }
}
