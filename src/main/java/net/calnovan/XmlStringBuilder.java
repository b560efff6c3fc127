/*
 * Builds an XML string step by step in a buffer and keeps a stack of open element names so endTag
 * knows which element to close. A start tag is left without its '>' so attributes can still be
 * added. The next startTag or text call closes it with '>', or endTag closes it as an empty
 * element with "/>". All writing methods are synchronized on the instance. Call getXml for the
 * result and release when finished.
 */
package net.calnovan;

import android.text.TextUtils;

import java.io.IOException;
import java.util.EmptyStackException;
import java.util.Stack;

public class XmlStringBuilder {
    private StringBuffer buffer;
    private Stack tagStack;
    /**
     * True while the last start tag still lacks its closing '>' and can take attributes.
     */
    private boolean startTagOpen;

    public XmlStringBuilder() {
        this.buffer = new StringBuffer();
        this.tagStack = new Stack();
        this.startTagOpen = false;
    }

    public synchronized void startTag(String name) throws IOException {
        if(this.startTagOpen) {
            this.buffer.append('>');
        }

        this.buffer.append('<');
        this.buffer.append(name);
        this.tagStack.push(name);
        this.startTagOpen = true;
    }

    public synchronized void attribute(String name, String value) throws IOException {
        // A null value writes nothing. Otherwise the value is escaped and single-quoted, e.g. name
        // "a" with value "x'y" gives a='x&apos;y'.
        if(value != null) {
            this.buffer.append(' ');
            this.buffer.append(name);
            this.buffer.append("=\'");
            this.escapeAndAppend(value);
            this.buffer.append('\'');
        }
    }

    public synchronized void endTag() throws IOException {
        try {
            String name = (String)this.tagStack.pop();
            // An element with no text or children becomes a self-closing tag, e.g. startTag("b")
            // then endTag() yields <b/>, while startTag("b"), text("x"), endTag() yields <b>x</b>.
            if(this.startTagOpen) {
                this.buffer.append("/>");
                this.startTagOpen = false;
            } else {
                this.buffer.append("</");
                this.buffer.append(name);
                this.buffer.append('>');
            }
        } catch (EmptyStackException ignored) {

        }
    }

    public synchronized void text(String string) throws IOException {
        if(this.startTagOpen) {
            this.buffer.append('>');
            this.startTagOpen = false;
        }

        this.escapeAndAppend(string);
    }

    private synchronized void escapeAndAppend(String value) throws IOException {
        // Null or empty text appends nothing, but text() has already closed any open start tag.
        if(!TextUtils.isEmpty(value)) {
            for(int i = 0; i < value.length(); ++i) {
                char c = value.charAt(i);
                switch(c) {
                    case '\"':
                        this.buffer.append("&quot;");
                        break;
                    case '&':
                        this.buffer.append("&amp;");
                        break;
                    case '\'':
                        this.buffer.append("&apos;");
                        break;
                    case '<':
                        this.buffer.append("&lt;");
                        break;
                    case '>':
                        this.buffer.append("&gt;");
                        break;
                    default:
                        this.buffer.append(c);
                }
            }

        }
    }

    public String getXml() {
        return this.buffer.toString();
    }

    public void release() {
        this.buffer.setLength(0);
        this.buffer = null;
        if(this.tagStack != null) {
            this.tagStack.clear();
        }

        this.tagStack = null;
    }
}
