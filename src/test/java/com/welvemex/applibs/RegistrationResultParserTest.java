/*
 * Pins down RegistrationResultParser through its public getters: leaf tag text is trimmed and
 * stored under the tag name, the derived getters read fixed keys from that map, malformed input
 * leaves the finished flag false, and each parse replaces earlier results. Several tests call
 * parse twice on one instance to show the later call overwrites state.
 */
package com.welvemex.applibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegistrationResultParserTest {

    /**
     * JUnit builds a fresh test instance per method, so each test starts with an unused parser.
     */
    private final RegistrationResultParser parser = new RegistrationResultParser();

    @Test
    public void parseMapsTrimmedTextByTag() {
        parser.parse("<response><result> succeeded\n</result><id>7</id></response>");
        assertTrue(parser.isParseFinished());
        assertEquals("succeeded", parser.getResultsMap().get("result"));
        // The enclosing response tag adds no entry, so only result and id give a size of 2.
        assertEquals(2, parser.getResultsMap().size());
    }

    @Test
    public void getResultIsTrueOnlyForSucceeded() {
        parser.parse("<r><result>succeeded</result></r>");
        assertTrue(parser.getResult());
        parser.parse("<r><result>failed</result></r>");
        assertFalse(parser.getResult());
    }

    @Test
    public void isAppValidIsTrueOnlyForTrue() {
        parser.parse("<r><is_app_valid>true</is_app_valid></r>");
        assertTrue(parser.isAppValid());
        parser.parse("<r><is_app_valid>TRUE</is_app_valid></r>");
        // Matching is case-sensitive, so TRUE reads as false.
        assertFalse(parser.isAppValid());
    }

    @Test
    public void registerIntervalIsSecondsInMillis() {
        parser.parse("<r><register_interval>3600</register_interval></r>");
        // 3600 seconds times 1000 gives 3600000 milliseconds.
        assertEquals(3600000L, parser.getRegisterInterval());
    }

    @Test
    public void brokenXmlLeavesParseUnfinished() {
        parser.parse("<r><result>succeeded</r>");
        assertFalse(parser.isParseFinished());
    }

    @Test
    public void missingTagsGiveFalseAndDefaultInterval() {
        parser.parse("<r/>");
        assertFalse(parser.getResult());
        assertFalse(parser.isAppValid());
        assertEquals(RegistrationConst.REGISTER_INTERVAL_DEFAULT, parser.getRegisterInterval());
    }

    @Test
    public void nestedTagsIdeographicSpaceAndTextAfterClosingTag() {
        parser.parse("<r><a><b>\u3000x\u3000</b>after</a>tail</r>");
        assertEquals("x", parser.getResultsMap().get("b"));
        assertEquals(1, parser.getResultsMap().size());
    }

    @Test
    public void secondParseReplacesMap() {
        parser.parse("<r><result>succeeded</result></r>");
        parser.parse("<r><id>1</id></r>");
        assertFalse(parser.getResultsMap().containsKey("result"));
    }
}
