/*
 * Displays a PDF whose local file path arrives in the "pdf" extra. It opens at the first page with
 * annotations drawn, a draggable scroll handle and 10-unit gaps between pages. Page rendering
 * errors come back to onPageError, which only logs them.
 */
package com.solvebex.elevator;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

import java.io.File;

public class PdfActivity extends AppCompatActivity implements OnPageErrorListener {
    private LinearLayout container;
    private PDFView pdfView;
    private void initViews() {
        container = findViewById(R.id.container);
        pdfView = findViewById(R.id.pdfView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        initViews();
        //从intent获取文件路径
        String path=getIntent().getStringExtra("pdf");
        Log.e("quill", "path====="+path);

        // The extra is treated as a path on the device, not a URL or content URI.
        File file = new File(path);
        pdfView.fromFile(file)
                .defaultPage(0)
                .enableAnnotationRendering(true)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10)
                .onPageError(this)
                .load();
    }
    @Override
    public void onPageError(int page, Throwable t) {
        Log.e("quill", "t==="+t.getMessage());
    }
}
