/*
 * Adapts the activity's removeTicketFromDialog to a raw Consumer. It holds the activity reference,
 * so forEach or a stream can call it once per ticket; a non-RescueTicket item throws
 * ClassCastException at the cast.
 */
package com.solvebex.elevator;

import com.solvebex.lcc.bean.RescueTicket;


import java.util.function.Consumer;

/**
 * Hands each ticket to RescueTicketsActivity.removeTicketFromDialog along with the captured
 * activity.
 */
public final class RescueTicketConsumer implements Consumer {
   public final RescueTicketsActivity ticketsActivity;

   public RescueTicketConsumer(RescueTicketsActivity ticketsActivity) {
      this.ticketsActivity = ticketsActivity;
   }

   @Override
   public final void accept(Object ticket) {
      this.ticketsActivity.removeTicketFromDialog((RescueTicket)ticket);
   }

   public Consumer andThen(Consumer consumer) {
      return Consumer.super.andThen(consumer);
   }
}
