/*
 * Downloads the SBP member JSON over HTTP and scans it line by line with two regular expressions.
 * From each line it takes at most the first iOS scheme match and the first Android package match,
 * strips the quotes from the value, and wraps it as a plist string element or an Android package
 * query element. Duplicates are dropped, each list is sorted, and both are printed to standard
 * output.
 */
package ru.talnotec.tool;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the SBP member list and prints the iOS URL schemes and Android package
 * queries of the bank apps it contains.
 */
public class SBPQueriesParser {
    public static void main(String[] args) throws IOException {
        URL url = new URL("https://qr.nspk.ru/proxyapp/c2bmembers.json");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Both connect and read waits are limited to 1000 ms; exceeding either throws an
        // IOException out of main.
        connection.setConnectTimeout(1000);
        connection.setReadTimeout(1000);
        connection.setRequestMethod("GET");

        BufferedReader in = new BufferedReader(
                new InputStreamReader(connection.getInputStream()));
        String inputLine;
        ArrayList<String> inputLines = new ArrayList<>();
        while ((inputLine = in.readLine()) != null) {
            inputLines.add(inputLine);
        }
        in.close();

        // Matches only when whitespace separates the colon from the quoted value, which is what
        // lets the later whitespace split isolate the value.
        Pattern IOSPattern = Pattern.compile("[\"]?schema[\"]?:\\s+[\"]bank[0-9]+[\"]");
        Pattern androidPattern = Pattern.compile("[\"]?package_name[\"]?:\\s+[\"][^\"]+[\"]");

        ArrayList<String> iOSStrings = new ArrayList<>();
        ArrayList<String> androidStrings = new ArrayList<>();

        for (String string : inputLines) {
            Matcher matcher = IOSPattern.matcher(string);
            if (matcher.find()) {
                String result = matcher.group().trim();
                // For a match like schema: "bank12" the split yields the key part and "\"bank12\""
                // as the second element.
                String[] arr = result.split("\\s+");
                if (arr.length > 1) {
                    if (arr[1].length() > 0) {
                        String res = arr[1];
                        // Drops the first and last characters, the surrounding quotes, so
                        // "\"bank12\"" becomes bank12.
                        res = res.substring(1, res.length() - 1);
                        res = "<string>" + res + "</string>";
                        if (!iOSStrings.contains(res))
                            iOSStrings.add(res);
                    }
                }
            }
            matcher = androidPattern.matcher(string);
            if (matcher.find()) {
                String result = matcher.group().trim();
                String[] arr = result.split("\\s+");
                if (arr.length > 1) {
                    if (arr[1].length() > 0) {
                        String res = arr[1];
                        res = res.substring(1, res.length() - 1);
                        res = "<package android:name=\"" + res + "\" />";
                        if (!androidStrings.contains(res))
                            androidStrings.add(res);
                    }
                }
            }
        }
        // Ordering is plain lexicographic, so <string>bank10</string> sorts before
        // <string>bank9</string>.
        Collections.sort(iOSStrings, String::compareTo);
        Collections.sort(androidStrings, String::compareTo);
        System.out.println("THIS IS IOS QUERIES: ");
        System.out.println();
        for (String string : iOSStrings) {
            System.out.println(string);
        }
        // Three blank lines separate the iOS block from the Android heading.
        for (int i = 0; i < 3; i++) {
            System.out.println();
        }
        System.out.println("THIS IS ANDROID QUERIES: ");
        for (int i = 0; i < 3; i++) {
            System.out.println();
        }
        for (String string : androidStrings) {
            System.out.println(string);
        }
    }
}
