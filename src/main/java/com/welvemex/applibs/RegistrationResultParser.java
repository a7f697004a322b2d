/*
 * Turns a registration response XML string into a flat map from element name to trimmed text, then
 * answers typed questions from that map. Call parse before any getter, since resultsMap stays null
 * until then. The finished flag is set only when the parser reaches the end of the document; a
 * parse error leaves it false and keeps the entries read so far.
 */
package com.welvemex.applibs;

import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

class RegistrationResultParser {

    /**
     * Keyed by the innermost open element name; if a tag repeats, the last non-empty text wins.
     */
    protected HashMap<String, String> resultsMap;
    protected boolean isParseFinished;

    protected RegistrationResultParser() {
    }

    protected void parse(String resultXML) {

        resultsMap = new HashMap<String, String>();
        String currentTag = null;
        isParseFinished = false;

        XmlPullParser parser = Xml.newPullParser();
        try {
            parser.setInput(new StringReader(resultXML));

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {

                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;

                    case XmlPullParser.END_DOCUMENT:
                        break;

                    case XmlPullParser.START_TAG:
                        currentTag = parser.getName();
                        break;

                    case XmlPullParser.END_TAG:
                        // Clearing here drops text that falls between a closing tag and the next
                        // opening tag.
                        currentTag = null;
                        break;

                    case XmlPullParser.TEXT:
                        String text = trim(parser.getText());
                        // Whitespace-only text, such as indentation between tags, is skipped.
                        if (text.length() > 0 && currentTag != null) {
                            resultsMap.put(currentTag, text);
                        }
                        break;
                }
                eventType = parser.next();
            }

            // if success
            isParseFinished = true;
        } catch (XmlPullParserException e) {
        } catch (IOException e) {
        }
    }

    protected boolean isParseFinished() {
        return isParseFinished;
    }

    protected Map<String, String> getResultsMap() {
        return resultsMap;
    }

    protected boolean getResult() {
        if (!resultsMap.containsKey("result")) return false;
        // Only the exact string "succeeded" counts as success, and a missing key gives false.
        if (resultsMap.get("result").equals("succeeded")) {
            return true;
        } else {
            return false;
        }
    }

    protected boolean isAppValid() {
        if (!resultsMap.containsKey("is_app_valid")) return false;
        if (resultsMap.get("is_app_valid").equals("true")) {
            return true;
        } else {
            return false;
        }
    }

    protected long getRegisterInterval() {
        if (!resultsMap.containsKey("register_interval")) return RegistrationConst.REGISTER_INTERVAL_DEFAULT;
        // The value is in seconds and converted to milliseconds, so "3600" gives 3600000;
        // non-numeric text throws NumberFormatException.
        return Long.parseLong(resultsMap.get("register_interval")) * 1000;
    }

    // trim include unicode space char
    protected String trim(String messageText) {
        // String.trim strips only characters up to U+0020, so the patterns also remove regex
        // whitespace and the ideographic space U+3000 at both ends.
        String result = messageText.trim();
        result = result.replaceAll("^[\\s\u3000]+", "");
        result = result.replaceAll("[\\s\u3000]+$", "");

        return result;
    }
}
