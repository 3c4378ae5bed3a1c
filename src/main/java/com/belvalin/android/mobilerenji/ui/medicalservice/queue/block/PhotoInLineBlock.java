/*
 * Adds a fixed-size photo to a key/content row. The base constructor runs first, which reads the
 * key attribute and inflates the row. This constructor then creates an ImageView, puts it in the
 * base's content group and styles that group. A tap anywhere on the block shows a short toast.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queue.block;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.belvalin.android.mobilerenji.R;

/**
 * 标准格式中的一张照片
 */

public class PhotoInLineBlock extends LineItemBlock {

    private ImageView photoView;
    /**
     * This is a separate copy of the context, since the base class keeps its own field private.
     */
    private Context context;
    private int photoSizeRes = R.dimen.photo_size;
    private int imageRes = R.mipmap.ic_launcher;
    private int backgroundRes = R.drawable.bg_selector_block;

    public PhotoInLineBlock(@NonNull Context context) {
        this(context, null);
    }

    public PhotoInLineBlock(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoInLineBlock(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        // This runs after super, so getContent already returns the inflated group. Both classes
        // declare a private initViews, which does not override; each constructor calls its own.
        initViews();
    }

    private void initViews() {
        photoView = new ImageView(context);
        photoView.setImageResource(imageRes);
        // The dimension is converted to pixels and used for both width and height, so the photo is
        // always square.
        int size = context.getResources().getDimensionPixelSize(photoSizeRes);
        photoView.setLayoutParams(new ViewGroup.LayoutParams(size, size));

        getContent().addView(photoView);
        // The selector background goes on the content group, not on the whole block.
        getContent().setBackgroundResource(backgroundRes);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "clicked", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
