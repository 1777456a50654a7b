/*
 * Glide app module that teaches Glide to load SVG: an InputStream is decoded into an SVG, which is
 * then transcoded into a PictureDrawable that loads can request.
 */
package com.solvebex;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

import com.bumptech.glide.module.AppGlideModule;

import svg.SvgDecoder;
import svg.SvgDrawableTranscoder;

/**
 * Register Svg decoder into Glide;
 */
@GlideModule
public class SvgModule extends AppGlideModule {
  @Override public void registerComponents(Context context, Glide glide, Registry registry) {
    // The transcoder handles SVG to PictureDrawable; append adds the stream decoder after any
    // InputStream decoders already registered.
    registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
        .append(InputStream.class, SVG.class, new SvgDecoder());
  }

  /**
   * Disables manifest parsing, so this annotated module alone configures Glide.
   */
  @Override public boolean isManifestParsingEnabled() {
    return false;
  }
}
