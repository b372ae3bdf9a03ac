/*
 * Checks generated R ids against the resource table that aapt dumps from the built APK, and checks
 * styleable indexes against attribute ids.
 */
package com.renlalix.modsgunsrus;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Scanner;
import org.junit.Test;

public class RTest {
    @Test
    public void eachIdNamesItsResourceInTheApk() throws Exception {
        Process aapt = Runtime.getRuntime().exec("aapt dump resources target/app.apk");
        // The \A delimiter reads all output as one token, and dots become underscores so the
        // dumped names match R field names.
        String dump = new Scanner(aapt.getInputStream()).useDelimiter("\\A").next().replace('.', '_');
        for (Class<?> type : R.class.getClasses()) {
            for (Field f : type.getFields()) {
                String name = type.getSimpleName() + "/" + f.getName();
                if (type != R.styleable.class) {
                    // For example, id 0x7f010000 for attr/foo must appear as "0x7f010000
                    // com_renlalix_modsgunsrus:attr/foo:".
                    assertTrue(name, dump.contains(String.format("0x%08x com_renlalix_modsgunsrus:%s:", f.getInt(null), name)));
                } else if (f.getType() == int.class) {
                    // Int styleable fields index AdsAttrs, and that entry must equal the id of the
                    // attr named without the prefix.
                    Field attr = R.attr.class.getField(f.getName().replace("AdsAttrs_", ""));
                    assertEquals(name, attr.getInt(null), R.styleable.AdsAttrs[f.getInt(null)]);
                }
            }
        }
    }
}
