/*
 * Converts between a JSON array of objects and a map from an integer value to language texts.
 * write emits one object per entry, with the key as a 0x hex string and each non-empty text under
 * name, chinese_name or germany_name. read parses each object's value as hex, fills the English
 * and Chinese texts, and skips any other key.
 */
package com.solvebex.lcc.util;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.solvebex.common.bean.LanguagesInfo;

import java.io.IOException;

import androidx.collection.ArrayMap;

public class ErrorDetailValuesTypeAdapter extends TypeAdapter<ArrayMap<Integer, LanguagesInfo>>
{
    @Override
    public void write(JsonWriter out, ArrayMap<Integer, LanguagesInfo> value) throws IOException
    {
        out.beginArray();
        for (Integer key : value.keySet())
        {
            LanguagesInfo info = value.get(key);
            out.beginObject();
            // Integer.toHexString gives lowercase digits without padding, so 26 becomes "0x1a".
            out.name("value").value("0x" + Integer.toHexString(key));
            if (!TextUtils.isEmpty(info.getEn_us()))
            {
                out.name("name").value(info.getEn_us());
            }
            if (!TextUtils.isEmpty(info.getZh_cn()))
            {
                out.name("chinese_name").value(info.getZh_cn());
            }
            if (!TextUtils.isEmpty(info.getDe_de()))
            {
                out.name("germany_name").value(info.getDe_de());
            }
            out.endObject();
        }
        out.endArray();
    }

    @Override
    public ArrayMap<Integer, LanguagesInfo> read(JsonReader in) throws IOException
    {
        ArrayMap<Integer, LanguagesInfo> result = new ArrayMap<>();

        in.beginArray();
        while (in.hasNext())
        {
            LanguagesInfo info = new LanguagesInfo();
            int value = 0;
            in.beginObject();
            while (in.hasNext())
            {
                String name = in.nextName();
                switch (name)
                {
                case "value":
                    // The value is read as hex with or without the prefix: "1A", "0x1a" and "0X1A"
                    // all give 26. An object without a value is stored under 0, and a repeated
                    // value replaces the earlier entry.
                    String temp = in.nextString().toLowerCase();
                    if (temp.startsWith("0x"))
                    {
                        temp = temp.substring(temp.indexOf("0x") + 2);
                    }
                    value = Integer.parseInt(temp, 16);
                    break;
                case "name":
                    info.setEn_us(in.nextString());
                    break;
                case "chinese_name":
                    info.setZh_cn(in.nextString());
                    break;
                default:
                    in.skipValue();
                    break;
                }
            }
            in.endObject();
            result.put(value, info);
        }
        in.endArray();

        return result;
    }
}
