/*
 * Writes LpmsObjectUnit as its value() number, omitting null, and reads it back by passing the
 * next int to of().
 */
package com.solvebex.lcc.util;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.solvebex.lcc.bean.LpmsObjectUnit;

import java.io.IOException;

public class LpmsObjectUnitTypeAdapter extends TypeAdapter<LpmsObjectUnit>
{
    @Override
    public void write(JsonWriter out, LpmsObjectUnit value) throws IOException
    {
        if (value != null)
        {
            out.value(value.value());
        }
    }

    @Override
    public LpmsObjectUnit read(JsonReader in) throws IOException
    {
        return LpmsObjectUnit.of(in.nextInt());
    }
}
