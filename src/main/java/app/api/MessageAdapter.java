/*
 * Turns Base64 text back into a Message: the text is decoded to bytes, which MessageReader parses
 * against a new ApiTypeRegistry on each call.
 */
package app.api;

import java.io.IOException;
import java.util.Base64;

import protocol.Message;
import protocol.MessageReader;

/**
 * Keeps a message as text: its encoded bytes in Base64, read back with the app's type registry.
 */
public final class MessageAdapter {
    public Message fromText(String text) throws IOException {
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            // Bad Base64 surfaces as the same checked IOException as a parse failure.
            throw new IOException(e);
        }
        return MessageReader.decode(bytes, new ApiTypeRegistry());
    }
}
