/*
 * Reads the file named by the xml system property as UTF-8, passes its text to a
 * RegistrationResultParser and prints every value the parser exposes, so a saved answer can be
 * checked by hand.
 */
package com.welvemex.applibs;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Example: mvn -q test -Dtest=RegistrationResultExample -Dxml=FILE
 * prints what RegistrationResultParser reads from the answer in FILE.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationResultExample {

    @Test
    public void run() throws Exception {
        RegistrationResultParser parser = new RegistrationResultParser();
        // An unset xml property makes Paths.get receive null and the run fails before parsing.
        parser.parse(new String(Files.readAllBytes(Paths.get(System.getProperty("xml"))), "UTF-8"));
        System.out.println("parsed: " + parser.isParseFinished());
        System.out.println("map: " + parser.getResultsMap());
        System.out.println("result: " + parser.getResult());
        System.out.println("app valid: " + parser.isAppValid());
        System.out.println("register interval: " + parser.getRegisterInterval());
    }
}
