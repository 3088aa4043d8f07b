/*
 * Tests Reader against a temporary folder: a result file holding non-JSON text must read back as
 * null, and writeJson must not add a historyId key to an object that lacks one.
 */
package com.fs.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.simple.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReaderTest {

    /**
     * The rule gives each test a fresh folder and deletes it afterwards, so files never carry over
     * between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void fileThatIsNotJsonGivesNull() throws Exception {
        File file = folder.newFile("broken-result.json");
        Files.write(file.toPath(), "not json".getBytes(StandardCharsets.UTF_8));

        assertNull(new Reader(folder.getRoot().getPath()).getJsonObject(file));
    }

    @Test
    public void writeJsonReplacesHistoryIdButDoesNotAddIt() {
        JSONObject json = new JSONObject();
        // Only a uuid is set, so the test checks that writeJson leaves an absent historyId absent.
        json.put("uuid", "aa-11");

        new Reader(folder.getRoot().getPath()).writeJson(json);

        assertFalse(json.containsKey("historyId"));
    }
}
