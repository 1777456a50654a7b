package com.solvebex.elevator;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.oned.MultiFormatOneDReader;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.IOException;

import app.camera.CameraManager;
import imaging.AdaptiveBinarizer;
import qrcode.QrCodeReader;

/**
 * The QR code scanner. Screens start it for a result with the extra "zxingConfig" (ZxingConfig) and
 * get the decoded text back in the extra "codedContent". Camera preview frames are read by the
 * app's QR code reader, and by the bar code readers too when the config asks for bar codes.
 */
public class CaptureActivity extends AppSettingsSupportActivity implements SurfaceHolder.Callback, Handler.Callback {

    private static final int DECODE = 1;

    private final CameraManager cameraManager = new CameraManager();
    private final QrCodeReader qrCodeReader = new QrCodeReader();
    private final MultiFormatOneDReader barCodeReader = new MultiFormatOneDReader(null);
    private ZxingConfig config;
    private HandlerThread decodeThread;
    private Handler decodeHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        config = (ZxingConfig) getIntent().getSerializableExtra("zxingConfig");
        if (config == null) {
            config = new ZxingConfig();
        }
        ((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            cameraManager.openDriver(holder);
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, R.string.camera_unavailable, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper(), this);
        cameraManager.requestPreviewFrame(decodeHandler, DECODE);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        cameraManager.closeDriver();
        if (decodeThread != null) {
            decodeThread.quit();
            decodeThread = null;
        }
    }

    /**
     * One preview frame (obj: the bytes, arg1 and arg2: its width and height), on the decode
     * thread. A frame without a code asks for the next one.
     */
    @Override
    public boolean handleMessage(Message message) {
        String text = decode((byte[]) message.obj, message.arg1, message.arg2);
        runOnUiThread(() -> {
            if (text == null) {
                cameraManager.requestPreviewFrame(decodeHandler, DECODE);
            } else {
                setResult(RESULT_OK, new Intent().putExtra("codedContent", text));
                finish();
            }
        });
        return true;
    }

    private String decode(byte[] data, int width, int height) {
        // Without full-screen scanning only the square in the middle of the frame is read.
        int side = Math.min(width, height) * 5 / 8;
        PlanarYUVLuminanceSource source = config.isFullScreenScan()
                ? new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)
                : new PlanarYUVLuminanceSource(data, width, height, (width - side) / 2, (height - side) / 2, side, side, false);
        BinaryBitmap bitmap = new BinaryBitmap(new AdaptiveBinarizer(source));
        try {
            return qrCodeReader.decode(bitmap).getText();
        } catch (ReaderException e) {
            // No QR code in this frame.
        }
        if (config.isDecodeBarCode()) {
            try {
                return barCodeReader.decode(bitmap).getText();
            } catch (ReaderException e) {
                // No bar code either.
            }
        }
        return null;
    }
}
