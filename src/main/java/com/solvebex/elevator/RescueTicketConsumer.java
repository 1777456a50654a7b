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
   public final void accept(Object object) {
      this.ticketsActivity.removeTicketFromDialog((RescueTicket)object);
   }

   public Consumer andThen(Consumer consumer) {
      return Consumer.super.andThen(consumer);
   }
}
