// Stands in for RongCloud IM's TextMessage (io.rong.message): the text and an extra string.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class TextMessage extends MessageContent {

    private final String content;
    private String extra;

    private TextMessage(String content) {
        this.content = content;
    }

    public static TextMessage obtain(String content) {
        return new TextMessage(content);
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
