/*
 * Lists the states a rescue ticket can be in, each tied to a numeric server code. of() maps a code
 * back to its constant and value() returns the code. The declaration order, which fixes the
 * ordinals, does not follow the codes.
 */
package com.solvebex.lcc.bean;

public enum RescueTicketStatus {

  OPEN(10),
  REASSIGNED(17),
  PENDING(16),
  ACCEPTED(15),
  REJECTED(14),
  ON_THE_WAY(12),
  RESCUING(13),
  CLOSED(11);

  private final int value;

  RescueTicketStatus(int value) {
    this.value = value;
  }

  /**
   * Checks each constant's code in turn and returns null for an unknown code, such as 0 or 18.
   * Callers must handle that null result.
   */
  public static RescueTicketStatus of(int value) {
    if (OPEN.value == value) {
      return OPEN;
    } else if (REASSIGNED.value == value) {
      return REASSIGNED;
    } else if (PENDING.value == value) {
      return PENDING;
    } else if (ACCEPTED.value == value) {
      return ACCEPTED;
    } else if (REJECTED.value == value) {
      return REJECTED;
    } else if (ON_THE_WAY.value == value) {
      return ON_THE_WAY;
    } else if (RESCUING.value == value) {
      return RESCUING;
    } else if (CLOSED.value == value) {
      return CLOSED;
    } else {
      return null;
    }
  }

  public int value() {
    return value;
  }
}
