/*
 * Wraps an XmlPullReader around an InputStream and routes its parse events to a caller-supplied
 * ResultCallback. A subclass calls setListener and then parseStream, which builds an InnerReader
 * over the stream and parses it. While that parse runs, readText reads element text through the
 * same reader. Any exception from building or parsing is printed and swallowed, so parseStream
 * returns normally even on bad input.
 */
package net.dorroria.handler.stream;

import java.io.IOException;
import java.io.InputStream;

import net.dorroria.XmlPullReader;
import net.dorroria.listener.ParseListener;

import org.xmlpull.v1.XmlPullParserException;

public class StreamXmlParser {
	
    protected InnerReader xmlParser;
    protected int statusCode = 200;

    /**
     * 回调接口
     */
    protected ParseListener listener;

    
    public StreamXmlParser() {

     }

    /**
     * Also puts statusCode back to 200, so a reused instance starts each parse from the success
     * value.
     */
    protected void setListener(ParseListener listener)
    {
        this.statusCode = 200;
        this.listener = listener;
    }

    public void parse(InputStream in, ParseListener listener) throws Exception{}

    protected void parseStream(InputStream in, XmlPullReader.ResultCallback callback)
    {
        try {
            xmlParser = new InnerReader(in, callback);
            xmlParser.parseDocument();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to the reader created by parseStream, so it works only from callbacks fired during
     * that parse; before the first parse, xmlParser is null.
     */
    protected String readText(String tag)
    {
        return xmlParser.readText(tag);
    }

    /**
     * 在这里回调返回值
     */
    protected void onFinish()
    {
        // do nothing
    }



    protected class InnerReader extends XmlPullReader
    {

        /**
         * 回调处理
         */
        private XmlPullReader.ResultCallback callback;

        /**
         * 初始化
         * @param in
         * @param callback
         * @throws XmlPullParserException
         */
        protected InnerReader(InputStream in, XmlPullReader.ResultCallback callback) throws XmlPullParserException
        {
            this.callback = callback;
            setInput(in);
        }

        protected void parseDocument() throws XmlPullParserException, IOException
        {
            setCallback(callback);
            parse();
        }
    }


    protected final String redirectTag = "redirect";
    protected final String itemTag = "item";
    protected final String giftIdTag = "gift_id";
    protected final String giftPicUrlTag = "gift_picurl";
    protected final String giftPointsTag = "gift_points";
    protected final String giftSalesTag = "gift_sales";


}
