/*
 * Reads an int that the JSON may hold as a number, a decimal string or a 0x-prefixed hex string,
 * and writes it back as a plain number.
 */
package com.solvebex.lcc.util;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class StringIntTypeAdapter extends TypeAdapter<Integer>
{
    @Override
    public void write(JsonWriter out, Integer value) throws IOException
    {
        out.value(value);
    }

    @Override
    public Integer read(JsonReader in) throws IOException
    {
        // Lowercasing lets "0X1F" match the prefix. "0x1f" gives 31, while "31" or the number 31
        // is parsed as decimal.
        String temp = in.nextString().toLowerCase();
        if (temp.startsWith("0x"))
        {
            return Integer.parseInt(temp.substring(temp.indexOf("0x") + 2), 16);
        }
        else
        {
            return Integer.parseInt(temp);
        }
    }
}
