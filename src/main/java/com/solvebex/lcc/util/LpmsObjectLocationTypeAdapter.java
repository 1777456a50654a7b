/*
 * Serializes LpmsObjectLocation as the number from value(), with nothing written for null, and
 * rebuilds it with of() from the next int.
 */
package com.solvebex.lcc.util;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.solvebex.lcc.bean.LpmsObjectLocation;

import java.io.IOException;

public class LpmsObjectLocationTypeAdapter extends TypeAdapter<LpmsObjectLocation>
{
    @Override
    public void write(JsonWriter out, LpmsObjectLocation value) throws IOException
    {
        if (value != null)
        {
            out.value(value.value());
        }
    }

    @Override
    public LpmsObjectLocation read(JsonReader in) throws IOException
    {
        return LpmsObjectLocation.of(in.nextInt());
    }
}
