/*
 * Shows a vertical list of health cards with an add-card footer and passes taps on to the hosting
 * Activity. newInstance packs the cards into the fragment arguments, and onCreate unpacks them
 * into cardList. onCreateView wraps an adapter over that same list in a header/footer adapter.
 * updateList later refills cardList in place and refreshes the wrapper, so it needs onCreateView
 * to have run first. A click reaches the Context only when the Context implements
 * HealthCardListener; otherwise it is ignored.
 */
package com.belvalin.android.mobilerenji.ui.person.healthcard;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.library.adapter.wrapper.HeaderFooterAdapter;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.EntityUserData;
import com.belvalin.android.mobilerenji.ui.base.BaseFragment;
import com.belvalin.android.mobilerenji.util.DebouncedClickListener;

import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

public class CardListFragment extends BaseFragment {

    /**
     * When true, updateList hides the add-card footer button; when false, it shows it.
     */
    private boolean fromOtherBusiness;
    /**
     * Shared with cardAdapter by reference. updateList changes this same instance instead of
     * replacing it, which is how the adapter sees the new rows.
     */
    private ArrayList<EntityUserData.UserDataBean> cardList;
    private RecyclerAdapter<EntityUserData.UserDataBean> cardAdapter;
    private HeaderFooterAdapter<EntityUserData.UserDataBean> headerFooterAdapter;
    private CompositeSubscription subscriptions;
    private Button addCardButton;
    private int listType = 2;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * The list must be an ArrayList, because it is cast to one before being stored. With a null
     * list no argument is written at all, so onCreate falls back to an empty list and
     * fromOtherBusiness reads false.
     */
    public static CardListFragment newInstance(List<EntityUserData.UserDataBean> cardList, boolean fromOtherBusiness,boolean cardHasChange) {
        CardListFragment fragment = new CardListFragment();
        Bundle args = new Bundle();
        if (cardList != null) {
            args.putParcelableArrayList("data_list_flag",
                    (ArrayList) cardList);
            args.putBoolean("from_other_business", fromOtherBusiness);
            args.putBoolean("card_has_change",cardHasChange);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            cardList = args.getParcelableArrayList("data_list_flag");
            fromOtherBusiness = args.getBoolean("from_other_business");
        }
        // Covers both missing arguments and a newInstance call with a null list, so later code can
        // use cardList without null checks.
        if (cardList == null) {
            cardList = new ArrayList<>();
        }
        subscriptions = new CompositeSubscription();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visiting_list, container, false);
        ButterKnife.bind(this, view);
        cardAdapter = new RecyclerAdapter<EntityUserData.UserDataBean>(getContext(),
                R.layout.visitinglist_item, cardList) {
            @Override
            protected void convert(ViewHolder holder, final EntityUserData.UserDataBean item, final int position) {
                holder.setText(R.id.visiting_name, item.getPatientName())
                        .setText(R.id.visiting_room, "门诊号: " + item.getPatientId())
                        .setText(R.id.visiting_card, "卡号:" + item.getCardNum())
                        .setOnClickListener(R.id.listitem_content, new DebouncedClickListener() {
                            @Override
                            public void onSafeClick(View v) {
                                Context context = CardListFragment.this.getContext();
                                // The stored position can be out of range if updateList shrank the
                                // list before this row was rebound; such stale clicks are dropped.
                                // A null context means the fragment is detached.
                                if (position >= cardList.size() || context == null) {
                                    return;
                                }
                                if (context instanceof HealthCardListener) {
                                    ((HealthCardListener) context).onCardSelected(position, item);
                                }
                            }
                        })
                        .setVisible(R.id.line, position < cardList.size() - 1)
                        .setOnClickListener(R.id.card_item_QR_code, new DebouncedClickListener() {
                            @Override
                            public void onSafeClick(View v) {
                                Context context = CardListFragment.this.getContext();
                                if (context == null) {
                                    return;
                                }
                                if (context instanceof HealthCardListener) {
                                    ((HealthCardListener) context).showQRCode(item.getCardNum());
                                }
                            }
                        });
            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        // The footer is added to this wrapper, not to cardAdapter. Refreshes must therefore go
        // through headerFooterAdapter so the footer position stays right.
        headerFooterAdapter = new HeaderFooterAdapter<>(cardAdapter);

        View footer = inflater.inflate(R.layout.footer_card_list, recyclerview
                , false);
        addCardButton = footer.findViewById(R.id.btn_add_card);
        addCardButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                Context context = CardListFragment.this.getContext();
                if (context == null) {
                    return;
                }
                if (context instanceof HealthCardListener) {
                    ((HealthCardListener) context).showBindingHint();
                }
            }
        });
        headerFooterAdapter.addFooterView(footer);
        recyclerview.setAdapter(headerFooterAdapter);

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.clear();
    }

    /**
     * Copies the given cards into the existing list. It relies on addCardButton and
     * headerFooterAdapter, which onCreateView sets. cardHasChange is not read here.
     */
    public void updateList(List<EntityUserData.UserDataBean> cardList, boolean cardHasChange) {
        this.cardList.clear();
        this.cardList.addAll(cardList);
        if (!fromOtherBusiness) {
            //from health card list add card button is visible
            addCardButton.setVisibility(View.VISIBLE);
        }else{
            addCardButton.setVisibility(View.GONE);
        }
        // Notifying the wrapper rebinds both the card rows and the footer.
        headerFooterAdapter.notifyDataSetChanged();
    }


}
