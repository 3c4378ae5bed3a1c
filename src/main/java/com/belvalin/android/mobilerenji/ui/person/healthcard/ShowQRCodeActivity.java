/*
 * Displays a full-screen QR code for a string passed in the "key" extra. onCreate binds the image
 * view, sets up a toolbar whose back arrow calls goBack, then renders the content into a square
 * bitmap. The bitmap is 250 dp per side, converted to pixels for the device density.
 */
package com.belvalin.android.mobilerenji.ui.person.healthcard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;
import com.belvalin.android.mobilerenji.util.DensityUtil;
import com.belvalin.android.mobilerenji.util.QrCodeGenerator;

public class ShowQRCodeActivity extends BaseSwipeBackActivity {

    @BindView(R.id.pic_QR_code)
    ImageView picQRCode;
    private Bitmap qrBitmap;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_show_qrcode);
        // Binding must run before picQRCode is used below, because the binding is the only thing
        // that sets that field.
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("二维码");
        content = getIntent().getStringExtra("key");
        // Width and height use the same dp-to-pixel value, so the code is square and keeps its
        // physical size across screen densities.
        qrBitmap = QrCodeGenerator.createQrCode(content,DensityUtil.dp2px(this,250.0F), DensityUtil.dp2px(this,250.0F));
        picQRCode.setImageBitmap(qrBitmap);


    }
}
