package com.solvebex;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

import p2.a_2;

import svg.SvgDecoder;
import svg.SvgDrawableTranscoder;

/**
 * Register Svg decoder into Glide;
 */
public class SvgModule extends a_2 {
  /**
   * Registers an InputStream-to-SVG step and an SVG-to-PictureDrawable step through the two
   * classes passed in.
   */
  @Override public void a(Context context, Glide glide, Registry registry) {
    registry.q(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
        .c(InputStream.class, SVG.class, new SvgDecoder());
  }

  @Override public boolean c() {
    return false;
  }
}
