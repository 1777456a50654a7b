package com.solvebex.elevator;


import java.util.function.BiConsumer;

/**
 * Passes both Integer arguments to updateTabBadge with the captured activity. Arguments of any
 * other type throw ClassCastException.
 */
public final class IntPairConsumer implements BiConsumer {
   public final RescueTicketsActivity ticketsActivityRef;

   public IntPairConsumer(RescueTicketsActivity ticketsActivityRef) {
      this.ticketsActivityRef = ticketsActivityRef;
   }

   @Override
   public final void accept(Object first, Object second) {
      this.ticketsActivityRef.updateTabBadge((Integer)first, (Integer)second);
   }

   public BiConsumer andThen(BiConsumer consumer) {
      return BiConsumer.super.andThen(consumer);
   }
}
