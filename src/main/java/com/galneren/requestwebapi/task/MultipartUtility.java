/*
 * The connection and its output stream open in the constructor, so the body is written as each
 * part is added. The calls must go constructor, then any addFormField or addFilePart, then finish
 * once. Text goes through the writer and file bytes go straight to the output stream, so the
 * writer is flushed before raw bytes are written.
 */
package com.galneren.requestwebapi.task;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Sends a multipart/form-data POST: form fields and files, then reads the reply.
 */
public class MultipartUtility {

    private static final String LINE_FEED = "\r\n";
    private final String boundary;
    private final String charset;
    private HttpURLConnection httpConn;
    private OutputStream outputStream;
    // Text parts go through a PrintWriter, so adding a form field throws nothing.
    private PrintWriter writer;

    public MultipartUtility(String requestURL, String charset) throws IOException {
        this.charset = charset;
        // The boundary is built from the current time in milliseconds, such as "===1234===".
        // Multipart framing needs a boundary that does not occur in any part's content.
        boundary = "===" + System.currentTimeMillis() + "===";
        httpConn = (HttpURLConnection) new URL(requestURL).openConnection();
        httpConn.setUseCaches(false);
        httpConn.setDoOutput(true);
        httpConn.setDoInput(true);
        httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // Getting the output stream opens the connection, so the request headers must all be set
        // above this line.
        outputStream = httpConn.getOutputStream();
        // Auto-flush only acts on println, printf and format, so write flushes after each append
        // itself.
        writer = new PrintWriter(new OutputStreamWriter(outputStream, charset), true);
    }

    public void addFormField(String name, String value) {
        // Each field is written as a boundary line, two header lines, a blank line, then the value
        // as given, ending with CRLF.
        write("--" + boundary + LINE_FEED
                + "Content-Disposition: form-data; name=\"" + name + "\"" + LINE_FEED
                + "Content-Type: text/plain; charset=" + charset + LINE_FEED
                + LINE_FEED + value + LINE_FEED);
    }

    public void addFilePart(String fieldName, File uploadFile) throws IOException {
        String fileName = uploadFile.getName();
        write("--" + boundary + LINE_FEED
                + "Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + fileName + "\"" + LINE_FEED
                + "Content-Type: " + URLConnection.guessContentTypeFromName(fileName) + LINE_FEED
                + "Content-Transfer-Encoding: binary" + LINE_FEED + LINE_FEED);
        // The header text must reach the stream before the file bytes that follow it.
        writer.flush();
        InputStream inputStream = new FileInputStream(uploadFile);
        try {
            // The file is copied in 4096-byte chunks and closed even if a read or write fails.
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
        } finally {
            inputStream.close();
        }
        outputStream.flush();
        // The trailing CRLF ends the file part, so the next boundary starts on its own line.
        write(LINE_FEED);
    }

    /**
     * Closes the request and returns the reply body; a status other than 200 throws IOException.
     */
    public StringBuilder finish() throws IOException {
        // The closing boundary carries two trailing dashes after the boundary.
        write("--" + boundary + "--" + LINE_FEED);
        // Closing the writer also closes the output stream underneath it, which ends the request
        // body, so no part can be added afterwards.
        writer.close();
        // Reading the status code waits for the server's reply.
        int status = httpConn.getResponseCode();
        if (status != HttpURLConnection.HTTP_OK) {
            httpConn.disconnect();
            throw new IOException("Server returned non-OK status: " + status);
        }
        StringBuilder response = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(httpConn.getInputStream(), charset));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line breaks, so a multi-line reply such as "a\nb" comes back as
                // "ab".
                response.append(line);
            }
        } finally {
            reader.close();
            httpConn.disconnect();
        }
        return response;
    }

    private void write(String text) {
        writer.append(text).flush();
    }
}
