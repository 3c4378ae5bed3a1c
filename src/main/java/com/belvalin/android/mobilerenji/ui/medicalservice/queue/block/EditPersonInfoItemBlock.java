/*
 * Builds a form row with a label on one side and an editable text field on the other, configured
 * from XML attributes. The constructor first reads the attributes into fields, then inflates the
 * layout and wires the listeners, then pushes the label and hint into the views. The steps must
 * run in that order: initViews branches on numberOnly and inputType, and refreshText needs the
 * views to exist. A clear icon appears while the field holds text, clears the text when tapped,
 * and hides when focus leaves. Callers read the typed text through getValue.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queue.block;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.AppResources.Styleable;

/**
 * 自定义 Key-Value 风格的表单项目，Value 位置是编辑框
 * 1. 支持设置 key
 * 2. 支持设置 value hint
 * 3. 支持设置 value 的 input type
 * 4. 支持设置只允许输入数字和 X（身份证）
 */

public class EditPersonInfoItemBlock extends FrameLayout {

    private Context context;

    private String keyText = "";
    private String valueHint = "";
    /**
     * Only the digits and an uppercase X get through the key listener when numberOnly is set. A
     * lowercase x is not in the array, so it is dropped as it is typed.
     */
    private char[] acceptedChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'X'};

    /**
     * Default used when the layout sets no input type. It is ignored entirely when numberOnly is
     * true.
     */
    private int inputType = InputType.TYPE_CLASS_TEXT;

    private boolean numberOnly = false;

    private TextView keyView;
    private EditText valueView;
    private ImageView clearIcon;
    private int clearIconRes = R.drawable.icon_form_close;

    public EditPersonInfoItemBlock(@NonNull Context context) {
        this(context, null);
    }

    public EditPersonInfoItemBlock(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditPersonInfoItemBlock(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // This must be assigned before readAttributes, which obtains the TypedArray through this
        // field.
        this.context = context;

        readAttributes(attrs);

        initViews();

        refreshText();
    }

    /**
     * TypedArray.getIndex yields only the attributes actually present in the XML, so any attribute
     * left unset keeps its field default. The compared numbers are positions within
     * Styleable.EditPersonInfoItemBlock.
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.EditPersonInfoItemBlock);
        if (a == null) return;
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int index = a.getIndex(i);
            if (index == 3) {
                keyText = a.getString(index);
            }
            if (index == 1) {
                valueHint = a.getString(index);
            }
            if (index == 0) {
                inputType = a.getInt(index, InputType.TYPE_CLASS_TEXT);
            }
            if (index == 2) {
                numberOnly = a.getBoolean(index, false);
            }
        }
        // The TypedArray is returned to the pool here and must not be read afterwards.
        a.recycle();
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.item_edit_person_info, this);
        keyView = (TextView) findViewById(R.id.tv_key);
        valueView = (EditText) findViewById(R.id.et_value);
        clearIcon = (ImageView) findViewById(R.id.iv_icon);
        clearIcon.setImageDrawable(getResources().getDrawable(clearIconRes));
        // The icon starts hidden because the field starts empty.
        clearIcon.setVisibility(GONE);
        clearIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the TextWatcher below, which hides the icon again.
                valueView.setText("");
            }
        });
        valueView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every edit, including text set from code, so the icon can show even
                // while the field is unfocused.
                if (s.length() > 0) {
                    clearIcon.setVisibility(VISIBLE);
                } else {
                    clearIcon.setVisibility(GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        valueView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The icon shows on gaining focus only if text is already present. Losing focus
                // always hides it, even when text remains.
                if (hasFocus && valueView.getText().length() > 0) {
                    clearIcon.setVisibility(VISIBLE);
                } else {
                    clearIcon.setVisibility(GONE);
                }
            }
        });
        // 如果限制为数字，其他属性无效
        if (numberOnly) {
            // setKeyListener also applies this listener's TYPE_CLASS_TEXT as the field's input
            // type, so the keyboard can offer the letter X. Characters outside acceptedChars are
            // dropped as they are typed.
            valueView.setKeyListener(new NumberKeyListener() {
                // The listener returns the shared acceptedChars field, so it reflects that array
                // as it is when each key is filtered.
                @NonNull
                @Override
                protected char[] getAcceptedChars() {
                    return acceptedChars;
                }

                @Override
                public int getInputType() {
                    return InputType.TYPE_CLASS_TEXT;
                }
            });
        } else {
            // The attribute's input type applies only on this path.
            valueView.setInputType(inputType);
        }
    }

    /**
     * This re-applies the label and hint from the current field values. The constructor calls it
     * once after the views exist.
     */
    public void refreshText() {
        keyView.setText(keyText);
        valueView.setHint(valueHint);
    }

    /**
     * Either branch replaces the field's whole input type with a text password variation. The
     * visible variant shows the characters and the other masks them, and either one overrides the
     * type chosen in initViews.
     */
    public void setPasswordVisible(boolean visible) {
        if (visible) {
            valueView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            valueView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    /**
     * Returns an empty string when nothing has been typed, never the hint.
     */
    public String getValue() {
        return valueView.getText().toString();
    }
}
