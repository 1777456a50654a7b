/*
 * Builds a running transcript from a stream of JSON speech-recognition results. addResult parses
 * each chunk, then either appends it or, for an "rpl" auto-fix, replaces the earlier chunks in its
 * response-index range, and re-sorts the list. getText joins the first span of every sentence and
 * caches the string until the next parsed chunk.
 */
package com.solvebex.lcc.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.solvebex.lcc.bean.SpeechRecognizeResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SpeechResultAccumulator
{
    private final Gson gson = new Gson();
    private final List<SpeechRecognizeResult> results = new ArrayList<>();
    private String cachedText;

    private SpeechRecognizeResult parseResult(String result)
    {
        SpeechRecognizeResult sr = null;
        if (result != null)
        {
            try
            {
                sr = gson.fromJson(result, SpeechRecognizeResult.class);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        if (sr != null)
        {
            // Each result starts with its own response index; replaceRange may later change it to
            // the start of the range it replaces.
            sr.setIndex(sr.getResponseIndex());
        }

        return sr;
    }

    // Drops earlier results whose response index lies in [range[0], range[1]] and adds sr in their place.
    private void replaceRange(int[] range, SpeechRecognizeResult sr)
    {
        // With a null or one-element range the list is left unchanged and sr is not stored.
        if (range == null || range.length < 2)
        {
            return;
        }

        int start = range[0];
        int end = range[1];

        Iterator<SpeechRecognizeResult> iterator = results.iterator();
        while (iterator.hasNext())
        {
            SpeechRecognizeResult r = iterator.next();
            int index = r.getResponseIndex();
            if (index >= start && index <= end)
            {
                iterator.remove();
            }
        }

        // The replacement takes the range start as its index. For example, range [2, 4] removes
        // chunks 2, 3 and 4 and adds sr at index 2.
        sr.setIndex(start);
        results.add(sr);
    }

    public String getText()
    {
        // An empty cache counts as missing, so an empty transcript is rebuilt on every call.
        if (!TextUtils.isEmpty(cachedText))
        {
            return cachedText;
        }

        StringBuilder result = new StringBuilder();
        for (SpeechRecognizeResult sr : results)
        {
            SpeechRecognizeResult.Sentence[] sentences = sr.getResult();
            if (sentences == null)
            {
                continue;
            }

            for (SpeechRecognizeResult.Sentence sentence : sentences)
            {
                SpeechRecognizeResult.Span[] spans = sentence.getSpans();
                if (spans == null || spans.length < 1)
                {
                    continue;
                }

                // Sorts the result's own span array in natural order and appends only the first
                // span; sentences are joined with no separator.
                Arrays.sort(spans);
                result.append(spans[0].getContent());
            }
        }

        cachedText = result.toString();
        return cachedText;
    }

    public void addResult(String result)
    {
        SpeechRecognizeResult sr = parseResult(result);
        if (sr == null)
        {
            return;
        }

        // The cache is cleared only for a parsed result, so unparseable input keeps the previous
        // text.
        this.cachedText = "";

        String fixType = sr.getAutoFixType();
        if (fixType != null && fixType.equals("rpl"))
        {
            int[] range = sr.getAutoFixReplaceRange();
            replaceRange(range, sr);
        }
        else
        {
            results.add(sr);
        }

        // Re-sorted in natural order after every change so getText walks the chunks in sequence.
        Collections.sort(results);
    }
}
