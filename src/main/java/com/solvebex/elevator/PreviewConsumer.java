package com.solvebex.elevator;

import com.solvebex.lcc.bean.Preview;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

/**
 * Stops playback of each preview it is given.
 */
public final class PreviewConsumer implements Consumer {
   @Override
   public final void accept(Object object) {
      RescueTicketDetailActivity.stopPreviewPlayback((Preview)object);
   }

   public Consumer andThen(Consumer consumer) {
      return Consumer$_CC.$default$andThen(this, consumer);
   }
}
