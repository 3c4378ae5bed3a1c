/*
 * Hands one visit person bean from whoever creates this screen to the next card screen.
 * newInstance parcels the bean into the arguments under "infoBean", and onCreate reads it back.
 * The click handler then forwards it to whichever fragment the pressed button opens through
 * FragmentNavigator. Views are bound in onCreateView and released in onDestroyView through the
 * Unbinder kept in a field.
 */
package com.belvalin.android.mobilerenji.ui.person.visitpersonmanager.visitpersoncard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.VisitPersonsInfoBean;
import com.belvalin.android.mobilerenji.ui.navigation.FragmentNavigator;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.util.Logger;

import rx.subscriptions.CompositeSubscription;

/**
 * Shows the choices for adding a card for one visit person: binding a card or applying for an
 * electronic one. Both pass along the same person bean.
 */
public class AddVisitPersonCardFragment extends SwipeBackFragment {

	@BindView(R.id.btn_jump)
	TextView btnJump;
	@BindView(R.id.btnBindCard)
	Button btnBindCard;
	@BindView(R.id.btnApplyCard)
	Button btnApplyCard;

	Unbinder unbinder;
	VisitPersonsInfoBean.VisitPersonInfoBean visitPersonInfo;

	/**
	 * Created in onCreate and cleared on each stop; clear, unlike unsubscribe, leaves the
	 * composite open for new additions after the fragment restarts.
	 */
	private CompositeSubscription subscriptions;

	/**
	 * Use this rather than the bare constructor: onCreate expects the bean in the arguments, and
	 * the framework restores arguments when it re-creates the fragment, which a directly set field
	 * would not survive.
	 */
	public static AddVisitPersonCardFragment newInstance(VisitPersonsInfoBean.VisitPersonInfoBean visitPersonInfoBean) {

		AddVisitPersonCardFragment fragment = new AddVisitPersonCardFragment();
		Bundle args = new Bundle();
		args.putParcelable("infoBean", visitPersonInfoBean);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			visitPersonInfo = bundle.getParcelable("infoBean");
		}
		// The bean must have been supplied through newInstance, because toString is called on it
		// here without a null check.
		Logger.error("AddVisitPersonCardFragment", "onCreate(AddVisitPersonCardFragment.java:49)" + visitPersonInfo.toString());
		this.subscriptions = new CompositeSubscription();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_add_visit_card, container, false);
		setupTitleBar(view, "添加就诊卡");

		// Binding after inflation fills the @BindView fields and wires the click handler; the
		// Unbinder is kept so onDestroyView can drop the views while the fragment instance itself
		// lives on.
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	@OnClick({R.id.btnBindCard, R.id.btnApplyCard})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btnBindCard:
				// The bind path hands over the bean already read in onCreate through the target's
				// own factory.
				FragmentNavigator.navigate(this, BindVisitPersonCardFragment.newInstance(visitPersonInfo));
				break;
			case R.id.btnApplyCard:
				// The e-card application reads the same bean under "infoBean".
				ApplicationEleCardFragment applyFragment = new ApplicationEleCardFragment();
				// The bundle is copied so the e-card fragment gets its own instance instead of
				// sharing this fragment's arguments object.
				applyFragment.setArguments(new Bundle(getArguments()));
				FragmentNavigator.navigate(this, applyFragment);
				break;
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		this.subscriptions.clear();
	}
}
