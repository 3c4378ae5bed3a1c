/*
 * Row widget that shows a title, an optional icon, a red-star marker and a bottom divider,
 * configured from JZKItemCardView layout attributes, plus a text line showing a district address.
 * Callers either pass district objects to applyDistricts or pass codes to loadDistricts, which
 * looks each code up through the repository. Both paths keep the address object as shared state
 * and display its flatName. getPlace returns that same object, so callers see later updates to it.
 */
package com.belvalin.android.mobilerenji.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.AppResources.Styleable;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.District;
import com.belvalin.android.mobilerenji.data.entity.VoEditAddress;
import com.belvalin.android.mobilerenji.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

public class CardItemForSelect extends RelativeLayout {

	private ImageView iconView;
	private TextView titleView;
	private TextView contentView;
	private TextView redStarView;
	private View bottomLineView;
	/**
	 * Shared by applyDistricts, loadDistricts and getPlace. New district lists are stored on this
	 * one instance; it is never replaced by a new Address.
	 */
	VoEditAddress.Address address = new VoEditAddress.Address();
	public CardItemForSelect(Context context) {
		this(context, null);
	}

	public CardItemForSelect(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CardItemForSelect(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		View rootView = inflate(context, R.layout.line_jzk_select, this);
		iconView = (ImageView) rootView.findViewById(R.id.carditem_img);
		titleView = (TextView) rootView.findViewById(R.id.carditem_title);
		contentView = (TextView) rootView.findViewById(R.id.carditem_content);
		redStarView = (TextView) rootView.findViewById(R.id.carditem_redstar);
		bottomLineView = rootView.findViewById(R.id.carditem_bottomline);
		final TypedArray ta = context.obtainStyledAttributes(attrs, Styleable.JZKItemCardView);
		int indexCount = ta.getIndexCount();
		// Indices into the JZKItemCardView styleable
		for (int i = 0; i < indexCount; i++) {
			int attr = ta.getIndex(i);
			// getIndex yields only attributes actually set in the XML, so each branch runs only
			// for those, and unset ones keep the inflated layout's defaults.
			if (attr == 8) {
				iconView.setImageResource(ta.getResourceId(attr, 0));
			} else if (attr == 7) {
				titleView.setText(ta.getString(attr));
			} else if (attr == 4) {
				contentView.setHint(ta.getString(attr));
			} else if (attr == 6) {
				// A missing or nonzero value keeps the red star; only an explicit 0 hides it. The
				// divider branch below follows the same rule.
				int v = ta.getInt(attr, 1);
				if (v == 0) {
					redStarView.setVisibility(View.GONE);
				}
			} else if (attr == 3) {
				int v = ta.getInt(attr, 1);
				if (v == 0) {
					bottomLineView.setVisibility(View.GONE);
				}
			} else if (attr == 5) {
				// Only next and done are applied; any other action value is read but ignored.
				switch (ta.getInt(attr, EditorInfo.IME_ACTION_NEXT)) {
				case EditorInfo.IME_ACTION_NEXT:
					contentView.setImeOptions(ta.getInt(attr, EditorInfo.IME_ACTION_NEXT));
					break;
				case EditorInfo.IME_ACTION_DONE:
					contentView.setImeOptions(ta.getInt(attr, EditorInfo.IME_ACTION_DONE));
					break;
				}
			} else if (attr == 0) {
				int v = ta.getInt(attr, 0);
				// Zero or negative leaves the width limit unset.
				if (v > 0) {
					contentView.setMaxEms(v);
				}
			} else if (attr == 2) {
				int v = ta.getInt(attr, 0);
				if (v != 0x00) {
					contentView.setInputType(v);
				}
			} else if (attr == 1) {
				int v = ta.getInt(attr, 0);
				if (v > 0) {
					// Replaces any filters the layout set. For example, a value of 11 stops input
					// at 11 characters.
					contentView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(v) });
				}
			}
		}
		// Recycled after the loop because the TypedArray is pooled and must not be read
		// afterwards.
		ta.recycle();
	}

	public void setValue(String value) {
		contentView.setText(value);
	}

	public String getValue() {
		return contentView.getText().toString();
	}

	public VoEditAddress.Address getPlace() {
		return address;
	}
	/**
	 * Stores the given list and shows its joined name at once, with no repository lookup.
	 */
	public void applyDistricts(List<District> list){
		address.setDistricts(list);
		this.setValue(address.flatName());
	}
	public void loadDistricts(List<String> arr) {
		AppRepository appRepository = AppRepositoryImpl.getInstance();
		// flatMap merges the per-code lookups, so districts are stored in arrival order, which
		// need not match the order of arr.
		Observable.fromIterable(arr).flatMap(s -> appRepository.getDistrictByCode(s)).compose(RxSchedulers.applySchedulers())
				.subscribe(new Observer() {
					@Override
					public void onSubscribe(Disposable disposable) {
						// Starting each subscription with an empty list drops districts from any
						// earlier load, so every call rebuilds the address from scratch.
						address.setDistricts(new ArrayList<>());
					}

					@Override
					public void onNext(Object o) {
						addDistrict((District) o);
					}

					// Results are appended in arrival order; the joined name is shown only when onComplete
					// runs.
					public void addDistrict(District district) {
						address.getDistricts().add(district);
					}

					@Override
					public void onError(Throwable e) {
						// Any failed lookup discards the districts gathered so far and blanks the
						// text, instead of showing a partial address.
						address.setDistricts(new ArrayList<>());
						CardItemForSelect.this.setValue("");
					}

					@Override
					public void onComplete() {
						CardItemForSelect.this.setValue(address.flatName());
					}
				});
	}

}
