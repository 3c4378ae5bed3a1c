/*
 * Reads a QR code from the camera or from a picked image and finishes with RESULT_OK, putting the
 * second "#"-separated field in the "result" extra. Only codes of the form WD#digits#digits count.
 * The camera runs between onStart and onStop. The decoder calls onScanQRCodeSuccess, which either
 * returns the result or resumes scanning. Image import uses the system picker with request code 2,
 * decodes on the io scheduler, and reuses the same validation and return path. A flash toggle
 * appears when the camera reports darkness.
 */
package com.belvalin.android.mobilerenji.ui.food;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.bumptech.glide.Glide;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.util.DebouncedClickListener;
import com.belvalin.android.mobilerenji.util.ToastUtil;

import java.util.regex.Pattern;

public class ScannerActivity extends AppCompatActivity implements QRCodeView.Delegate {

    private ZXingView scanView;

    private TextView flashButton;

    /**
     * Mirrors the last toggle; the scanner view is never asked for the flash state, so every flash
     * change has to go through the button.
     */
    private boolean flashOn = false;

    private Button importButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_scanner);
        scanView = findViewById(R.id.zxingview);
        scanView.setDelegate(this);
        flashButton = findViewById(R.id.btnFlash);
        flashButton.setOnClickListener(v -> {
            if (flashOn) {
                scanView.closeFlashlight();
                flashOn = false;
            } else {
                scanView.openFlashlight();
                flashOn = true;
            }
        });

        importButton = findViewById(R.id.btnImport);
        importButton.setOnClickListener(v -> openImagePicker());

        ((TextView) findViewById(R.id.tv_back)).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View view) {
                finish();
            }
        });

        ((TextView) findViewById(R.id.tv_title)).setText("扫码绑定");
    }

    @Override
    protected void onStart() {
        super.onStart();
        scanView.startCamera();
        // Decoding is limited to the scan box, so codes elsewhere in the camera frame are ignored.
        scanView.startSpotAndShowRect();
        scanView.getScanBoxView().setOnlyDecodeScanBoxArea(true);
    }

    @Override
    protected void onStop() {
        // The camera is stopped before the superclass handles onStop.
        scanView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        scanView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // On an invalid code, startSpot resumes decoding so the user can try again without leaving
        // the screen.
        if (isValidQrCode(result)) {
            returnResult(result);
        } else {
            ToastUtil.showShort("非有效二维码，请重新扫描");
            scanView.startSpot();
        }
    }

    /**
     * While the flash is on, the button is left as it is, so it stays visible in bright light and
     * can still switch the flash off.
     */
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The flash toggle is only shown or hidden while the flash is off
        if (isDark) {
            if (!flashOn)
                flashButton.setVisibility(View.VISIBLE);
        } else {
            if (!flashOn)
                flashButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }


    /**
     * "WD#12#345" matches. "WD#12#", "WD#1a#2" and "xWD#1#2" do not. A null or empty result fails
     * before the pattern is tried.
     */
    private boolean isValidQrCode(String result) {
        if (TextUtils.isEmpty(result)) return false;
        // Expected format: WD#<digits>#<digits>
        Pattern pattern = Pattern.compile("^WD#(\\d+)#(\\d+)$");
        return pattern.matcher(result).matches();
    }

    private void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // Request code 2 is the one onActivityResult checks for.
        startActivityForResult(intent, 2);
    }

    /**
     * "WD#12#345" splits into ["WD", "12", "345"], so "12" is returned. Any exception is shown as
     * a toast and the activity stays open.
     */
    private void returnResult(String result) {
        try {
            // The second "#"-separated part is handed back to the caller
            String[] arr = result.split("#");
            Intent intent = new Intent();
            intent.putExtra("result", arr[1]);
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            ToastUtil.showShort(e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a null Intent is ignored without any message.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                if (data != null) {
                    // Decode the picked image off the main thread
                    Observable.create((ObservableOnSubscribe<Object>) emitter -> {
                        Uri uri = data.getData();
                        // Glide's submit().get() blocks until the bitmap is loaded, which is why
                        // this work runs on the io scheduler. A null decode result fails
                        // isValidQrCode, and anything thrown here reaches the error consumer as a
                        // toast.
                        String text = cn.bingoogolapple.qrcode.zxing.QRCodeDecoder.syncDecodeQRCode(Glide.with(this).asBitmap().load(uri).submit().get());
                        if (!isValidQrCode(text)) {
                            emitter.onError(new RuntimeException("非有效二维码"));
                        } else {
                            emitter.onNext(text);
                            emitter.onComplete();
                        }
                    }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe((Consumer<Object>) s -> returnResult((String) s), (Consumer<Throwable>) throwable -> ToastUtil.showShort(throwable.getMessage()));
                }
            }
        }
    }


}
