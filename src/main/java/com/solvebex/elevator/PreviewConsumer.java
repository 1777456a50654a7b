/*
 * A raw Consumer that casts each item to Preview and passes it to
 * RescueTicketDetailActivity.stopStream; a non-Preview item throws ClassCastException.
 */
package com.solvebex.elevator;

import com.solvebex.lcc.bean.Preview;


import java.util.function.Consumer;

public final class PreviewConsumer implements Consumer {
   @Override
   public final void accept(Object preview) {
      RescueTicketDetailActivity.stopStream((Preview)preview);
   }

   public Consumer andThen(Consumer consumer) {
      return Consumer.super.andThen(consumer);
   }
}
