// Stand-in for ML Kit's text recognition (com.google.mlkit:text-recognition), which is not served
// here. It hands the picture to Debian's tesseract-ocr on a background thread
// (`tesseract stdin stdout tsv` gives each word with its block, paragraph, line and box) and
// builds the blocks, lines and words of the Text from that table.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TextRecognizer {
    /** The tsv table's word rows have this level; their columns are named in its header. */
    private static final String WORD_LEVEL = "5";

    public Task<Text> process(final InputImage image) {
        final TaskCompletionSource<Text> source = new TaskCompletionSource<>();
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    source.setResult(read(image.getPicture()));
                } catch (Exception e) {
                    source.setException(e);
                }
            }
        });
        worker.setDaemon(true);
        worker.start();
        return source.getTask();
    }

    /** Each picture's tesseract run ends with its task, so closing has nothing left to release. */
    public void close() {
    }

    private static Text read(byte[] picture) throws IOException, InterruptedException {
        // If tesseract is not on the PATH, start throws an IOException and the task fails. ML Kit
        // reads on the device with its own model, so what is read can differ.
        Process tesseract = new ProcessBuilder("tesseract", "stdin", "stdout", "tsv")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (OutputStream in = tesseract.getOutputStream()) {
            in.write(picture);
        }
        String table = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (tesseract.waitFor() != 0) {
            throw new IOException("tesseract could not read the picture");
        }
        // Words by block, then by paragraph and line, in reading order.
        Map<String, Map<String, List<Text.Element>>> blocks = new LinkedHashMap<>();
        for (String row : table.split("\n")) {
            // level page block paragraph line word left top width height confidence text
            String[] column = row.split("\t", -1);
            if (column.length < 12 || !column[0].equals(WORD_LEVEL) || column[11].trim().isEmpty()) {
                continue;
            }
            Map<String, List<Text.Element>> lines = blocks.get(column[2]);
            if (lines == null) {
                lines = new LinkedHashMap<>();
                blocks.put(column[2], lines);
            }
            String line = column[3] + "." + column[4];
            if (!lines.containsKey(line)) {
                lines.put(line, new ArrayList<Text.Element>());
            }
            lines.get(line).add(new Text.Element(column[11].trim()));
        }
        List<Text.TextBlock> textBlocks = new ArrayList<>();
        for (Map<String, List<Text.Element>> lines : blocks.values()) {
            List<Text.Line> textLines = new ArrayList<>();
            for (List<Text.Element> words : lines.values()) {
                textLines.add(new Text.Line(words));
            }
            textBlocks.add(new Text.TextBlock(textLines));
        }
        return new Text(textBlocks);
    }
}
