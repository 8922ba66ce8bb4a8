/*
 * Checks that a stream starts with two expected markers, then reads it into a flat list of boxes.
 * parseBoxes loops while bytes remain. For each box, readBox reads the size and the four-character
 * type and picks a subclass by comparing the type with each subclass's TYPE. parseContent then
 * consumes the body through the subclass's field parser, and one more int is read into version.
 */
package com.bytedance.adsdk.mp4.box;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.mp4.parser.io.BoxInputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BoxParser {
    private static Box readBox(BoxInputStream in) throws IOException {
        int offset = in.position();
        int size = in.readInt();
        int boxType = in.readFourCc();
        Box box = null;
        // The TYPE comparisons run top to bottom and the first match wins. Any type not listed
        // falls through to a plain Box, whose empty parseFields leaves parseContent to skip the
        // whole body.
        if (boxType == HandlerBox.TYPE) {
            box = new HandlerBox();
        } else if (boxType == SampleEntryBox.TYPE) {
            box = new SampleEntryBox();
        } else if (boxType == ChunkOffsetBox.TYPE) {
            box = new ChunkOffsetBox();
        } else if (boxType == TrackHeaderBox.TYPE) {
            box = new TrackHeaderBox();
        } else if (boxType == MediaHeaderBox.TYPE) {
            box = new MediaHeaderBox();
        } else if (boxType == SampleSizeBox.TYPE) {
            box = new SampleSizeBox();
        } else {
            box = new Box();
        }
        // These header values must be set before parseContent, because it uses size to decide how
        // many body bytes to skip.
        box.offset = offset;
        box.boxType = boxType;
        box.size = size;
        box.parseContent(in);
        box.version = in.readInt();
        return box;
    }

    public static List<Box> parseBoxes(BoxInputStream in) throws IOException {
        // Both matches calls must succeed. If either fails, BoxParseException is thrown before any
        // box is read.
        if (!in.matches(StringDecoder.decryptString(new byte[]{}, 168))
                || !in.matches(StringDecoder.decryptString(new byte[]{}, 163))
        ) {
            throw new BoxParseException();
        }
        List<Box> boxes = new ArrayList<Box>();
        // Each readBox call reads at least the size, type and version ints, so every pass consumes
        // input and moves toward the end of the stream.
        while (in.available() > 0) {
            boxes.add(readBox(in));
        }
        return boxes;
    }

    public static class BoxParseException extends IOException {
        public BoxParseException() {
            super(StringDecoder.decryptString(new byte[]{}, 192));
        }
    }
}
