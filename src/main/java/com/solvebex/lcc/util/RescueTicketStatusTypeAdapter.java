/*
 * Stores RescueTicketStatus in JSON as its integer value() and rebuilds it with of() from the next
 * int.
 */
package com.solvebex.lcc.util;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.solvebex.lcc.bean.RescueTicketStatus;

import java.io.IOException;

public class RescueTicketStatusTypeAdapter extends TypeAdapter<RescueTicketStatus>
{
    @Override
    public void write(JsonWriter out, RescueTicketStatus value) throws IOException
    {
        out.value(value.value());
    }

    @Override
    public RescueTicketStatus read(JsonReader in) throws IOException
    {
        return RescueTicketStatus.of(in.nextInt());
    }
}
