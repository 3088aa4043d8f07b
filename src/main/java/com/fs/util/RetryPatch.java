/*
 * Command-line entry point that takes the results folder as its first argument and rewrites each
 * result JSON file in it with a uuid-based historyId. A file that cannot be parsed or written
 * clears a flag, and the final message says whether every file succeeded.
 */
package com.fs.util;

import java.io.File;
import java.util.ArrayList;

import org.json.simple.JSONObject;

public class RetryPatch {
    public static void main(String[] args) {
        // Running without an argument throws ArrayIndexOutOfBoundsException.
        String pathToAllureFiles = args[0];
        Reader reader = new Reader(pathToAllureFiles);
        ArrayList<File> jsons = reader.getJsonResultFiles(reader.getAllFileNames());
        boolean allWritten = true;
        for (File file:jsons) {
            // An unreadable file gives null; it is skipped and the run goes on with the rest.
            JSONObject json = reader.getJsonObject(file);
            if (json == null) {
                allWritten = false;
                continue;
            }
            reader.writeJson(json);
            // The &= operator keeps the flag false once any write has failed.
            allWritten &= reader.writeFile(json, file);
        }
        if (allWritten) {
            System.out.println("Se renombraron los archivos correctamente");
        } else {
            System.err.println("No se pudieron renombrar todos los archivos");
        }
    }
}
