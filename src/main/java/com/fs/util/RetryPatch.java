package com.fs.util;

import java.io.File;
import java.util.ArrayList;

import org.json.simple.JSONObject;

public class RetryPatch {
    public static void main(String[] args) {
        // The results folder comes from the first argument; running without one throws.
        String pathToAllureFiles = args[0];
        Reader reader = new Reader(pathToAllureFiles);
        ArrayList<File> jsons = reader.getJsonResultFiles(reader.getAllFileNames());
        for (File file:jsons) {
            // A null from an unreadable file makes writeJson throw, ending the whole run.
            JSONObject json = reader.getJsonObject(file);
            reader.writeJson(json);
            reader.writeFile(json, file);
        }
        System.out.println("Se renombraron los archivos correctamente");
    }
}
