package com.fs.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RetryPatchTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File write(String name, String content) throws Exception {
        File file = new File(folder.getRoot(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void givesEachResultTheHistoryIdOfItsUuidAndLeavesOtherFilesAlone() throws Exception {
        // Both results start with the same historyId, so the patch must make them distinct. Each
        // gets its uuid without dashes, e.g. "aa-11-bb" becomes "aa11bb".
        String first = "{\"uuid\":\"aa-11-bb\",\"historyId\":\"shared\",\"name\":\"login\",\"status\":\"failed\"}";
        String second = "{\"uuid\":\"cc-22-dd\",\"historyId\":\"shared\",\"name\":\"login\",\"status\":\"passed\"}";
        // The trailing newline lets the byte comparison below show the container file was never
        // rewritten.
        String container = "{\"uuid\":\"ee-33\",\"children\":[\"aa-11-bb\",\"cc-22-dd\"]}\n";
        File firstFile = write("aa-11-bb-result.json", first);
        File secondFile = write("cc-22-dd-result.json", second);
        File containerFile = write("ee-33-container.json", container);
        // A subdirectory sits among the result files, and main must not fail on it.
        folder.newFolder("attachments");

        RetryPatch.main(new String[] { folder.getRoot().getPath() });
        Reader reader = new Reader(folder.getRoot().getPath());

        JSONObject expectedFirst = (JSONObject) new JSONParser().parse(first);
        expectedFirst.put("historyId", "aa11bb");
        assertEquals(expectedFirst, reader.getJsonObject(firstFile));
        JSONObject expectedSecond = (JSONObject) new JSONParser().parse(second);
        expectedSecond.put("historyId", "cc22dd");
        assertEquals(expectedSecond, reader.getJsonObject(secondFile));
        assertArrayEquals(container.getBytes(StandardCharsets.UTF_8), Files.readAllBytes(containerFile.toPath()));
    }

    @Test
    public void skipsAnUnreadableResultAndDoesNotReportSuccess() throws Exception {
        File broken = write("bb-22-result.json", "not json");
        File good = write("aa-11-result.json", "{\"uuid\":\"aa-11\",\"historyId\":\"shared\"}");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The success message is captured here, and System.out is restored in finally even if main
        // throws.
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            RetryPatch.main(new String[] { folder.getRoot().getPath() });
        } finally {
            System.setOut(stdout);
        }

        assertEquals("aa11", new Reader(folder.getRoot().getPath()).getJsonObject(good).get("historyId"));
        // The unreadable file is left byte-for-byte as it was.
        assertArrayEquals("not json".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(broken.toPath()));
        // Any unreadable result suppresses the success message, even though the other file was
        // patched.
        assertFalse(out.toString("UTF-8").contains("Se renombraron los archivos correctamente"));
    }
}
