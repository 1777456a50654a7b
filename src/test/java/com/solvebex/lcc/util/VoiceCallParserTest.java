/*
 * Feeds VoiceCallParser.parseVoiceCall one Chinese phrase naming two floors and one English phrase
 * naming one floor, and checks the call type and floor names it returns; floors below ground come
 * back as digits with a leading minus.
 */
package com.solvebex.lcc.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvebex.lcc.bean.VoiceCallResult;

import org.junit.Test;

/** Call by voice: the spoken text becomes the start and target floor names. */
public class VoiceCallParserTest {

    @Test
    public void chinesePointToPointCallGivesBothFloors() {
        VoiceCallResult result = VoiceCallParser.parseVoiceCall("从三楼到负二楼");
        assertEquals(VoiceCallResult.TYPE_DOUBLE_FLOOR, result.getCallType());
        assertTrue(result.isChinese());
        assertEquals("3", result.getStartFloorName());
        assertEquals("-2", result.getTargetFloorName());
    }

    @Test
    public void englishSingleFloorCallSetsStartAndTargetAlike() {
        // With only one floor spoken, the same name "-12" fills both the start and the target.
        VoiceCallResult result = VoiceCallParser.parseVoiceCall("minus twelve floor");
        assertEquals(VoiceCallResult.TYPE_SINGLE_FLOOR, result.getCallType());
        assertEquals("-12", result.getStartFloorName());
        assertEquals("-12", result.getTargetFloorName());
    }
}
