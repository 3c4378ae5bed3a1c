/*
 * Shown when the user has no bound cards. It inflates a layout whose bind button asks the host
 * activity, through HealthCardListener, to show its binding hint. The hasChange flag from the list
 * screen is carried in the fragment arguments under "card_has_change".
 */
package com.belvalin.android.mobilerenji.ui.person.healthcard;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.base.BaseFragment;
import com.belvalin.android.mobilerenji.util.DebouncedClickListener;

import rx.subscriptions.CompositeSubscription;

public class NoBindingCardFragment extends BaseFragment{

    private Button bindButton;
    private CompositeSubscription disposables;


    /**
     * Storing hasChange in the arguments bundle rather than a field lets it survive the framework
     * recreating the fragment.
     */
    public static NoBindingCardFragment newInstance(boolean hasChange) {
        NoBindingCardFragment fragment = new NoBindingCardFragment();
        Bundle args = new Bundle();
        args.putBoolean("card_has_change", hasChange);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        disposables = new CompositeSubscription();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_no_binding_card,container,false);
        bindButton = view.findViewById(R.id.bt_binding);
        // The view is inflated without attaching to container, since the fragment manager adds it
        // itself.
        bindButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View view) {
                Context context = getContext();
                // Nothing happens if the fragment is detached (no context) or its host doesn't
                // implement HealthCardListener; the hint itself is built by the activity.
                if(context != null && context instanceof HealthCardListener) {
                    ((HealthCardListener)context).showBindingHint();
                }
            }
        });
        return view;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }

}
