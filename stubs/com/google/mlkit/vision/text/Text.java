// Stand-in for ML Kit's text recognition (com.google.mlkit:text-recognition): the text read from
// a picture, as blocks of lines of words (elements), each with its text.
package com.google.mlkit.vision.text;

import java.util.ArrayList;
import java.util.List;

public class Text {
    private final List<TextBlock> blocks;
    private final String text;

    Text(List<TextBlock> blocks) {
        this.blocks = blocks;
        this.text = Part.join(blocks, "\n");
    }

    /** All the text, its blocks on lines of their own. */
    public String getText() {
        return text;
    }

    public List<TextBlock> getTextBlocks() {
        return blocks;
    }

    /** What blocks, lines and elements share: their text. */
    public static class Part {
        private final String text;

        Part(String text) {
            this.text = text;
        }

        Part(List<? extends Part> parts, String separator) {
            this(join(parts, separator));
        }

        static String join(List<? extends Part> parts, String separator) {
            List<String> texts = new ArrayList<>();
            for (Part part : parts) {
                texts.add(part.getText());
            }
            return String.join(separator, texts);
        }

        public String getText() {
            return text;
        }
    }

    /**
     * ML Kit's blocks, lines and elements also give boxes, corner points and language; these give
     * only text.
     */
    public static class TextBlock extends Part {
        private final List<Line> lines;

        TextBlock(List<Line> lines) {
            super(lines, "\n");
            this.lines = lines;
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    public static class Line extends Part {
        private final List<Element> elements;

        Line(List<Element> elements) {
            super(elements, " ");
            this.elements = elements;
        }

        public List<Element> getElements() {
            return elements;
        }
    }

    /** One word. */
    public static class Element extends Part {
        Element(String text) {
            super(text);
        }
    }
}
