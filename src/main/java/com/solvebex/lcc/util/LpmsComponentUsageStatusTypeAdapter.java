/*
 * Maps LpmsComponentUsageStatus to its integer value() when writing, skipping null, and back
 * through of() from the next int when reading.
 */
package com.solvebex.lcc.util;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.solvebex.lcc.bean.LpmsComponentUsageStatus;

import java.io.IOException;

public class LpmsComponentUsageStatusTypeAdapter extends TypeAdapter<LpmsComponentUsageStatus>
{
    @Override
    public void write(JsonWriter out, LpmsComponentUsageStatus value) throws IOException
    {
        if (value != null)
        {
            out.value(value.value());
        }
    }

    @Override
    public LpmsComponentUsageStatus read(JsonReader in) throws IOException
    {
        return LpmsComponentUsageStatus.of(in.nextInt());
    }
}
