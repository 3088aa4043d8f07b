/*
 * Lists the entries of one folder and keeps those whose names end in "result.json". It parses each
 * of those files as a JSON object, overwrites its historyId with its uuid stripped of dashes, and
 * writes the object back as a single UTF-8 line. The folder path, fixed at construction, is the
 * only field. Callers use getAllFileNames, getJsonResultFiles, getJsonObject, writeJson and
 * writeFile in that order. Failures are printed and signalled by a null or false return rather
 * than thrown.
 */
package com.fs.util;

import com.fs.bean.Allure_File;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class Reader {

	String pathToAllureFiles;

	public Reader(String pathFiles) {
		pathToAllureFiles = pathFiles;
	}

	public ArrayList<File> getAllFileNames()  {
		System.err.println("____________________________________");
		System.out.println(System.getProperty("user.dir"));
		System.err.println("____________________________________");
		File folder = new File(pathToAllureFiles);

		// listFiles returns null when the path is not a readable directory, and Arrays.asList then
		// throws NullPointerException.
		ArrayList<File> listOfFiles = new ArrayList<>(Arrays.asList(folder.listFiles()));

		for (int i = 0; i < listOfFiles.size(); i++) {
			if (listOfFiles.get(i).isFile()) {
				System.out.println("File " + listOfFiles.get(i).getName());
			} else if (listOfFiles.get(i).isDirectory()) {
				System.out.println("Directory " + listOfFiles.get(i).getName());
			}
		}
		return listOfFiles;
	}

	public ArrayList<File> getJsonResultFiles(ArrayList<File> filesOnFolder) {
		ArrayList<File> jsonFiles = new ArrayList<>();
		for (int i = 0; i < filesOnFolder.size(); i++) {
			// Only the name's suffix is checked, so a directory named like "a-result.json" is kept
			// too; the order follows listFiles.
			if (filesOnFolder.get(i).getName().endsWith("result.json")) {
				jsonFiles.add(filesOnFolder.get(i));
			}			
		}		
		return jsonFiles;
	}

	public JSONObject getJsonObject(File jsonResult) {
		JSONParser parser = new JSONParser();
		JSONObject jsonObject = null;


		try (BufferedReader in = new BufferedReader(
				new InputStreamReader(
						new FileInputStream(
								jsonResult.getAbsolutePath()), "UTF-8"))) {
			// A top-level JSON array fails this cast; any exception leaves null as the return
			// value.
			jsonObject = (JSONObject) parser.parse(in);


		}catch (Exception e) {
			e.printStackTrace();
		}	
        return jsonObject;
	}

	public JSONObject writeJson(JSONObject jsonObject) {

		// Give each result its own history id, derived from its uuid without dashes
		String uuid = jsonObject.get("uuid").toString().replaceAll("-", "");
		// Map.replace only changes an existing key, so a result without historyId gets none; uuid
		// "a1-b2" yields "a1b2".
		jsonObject.replace("historyId", uuid);


		Allure_File allureFile = new Allure_File();
		allureFile.setHistoryId(uuid);

		return jsonObject;
	}

	public Boolean writeFile(JSONObject jsonToWrite, File fileToWrite) {
		try {
			// The whole object becomes one line; Files.write truncates the old content and appends
			// a line separator.
			List<String> lines = Arrays.asList(jsonToWrite.toString());
			Path file = Paths.get(fileToWrite.getAbsolutePath());
			Files.write(file, lines, Charset.forName("UTF-8"));
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;		

		}

	}

}
