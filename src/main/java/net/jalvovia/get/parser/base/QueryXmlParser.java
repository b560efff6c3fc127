/*
 * Scans a response for query elements and passes each one's xmlns attribute to its callback as
 * soon as it is read. The listener argument is ignored and no result is delivered; dispatch
 * happens inside the callback, before the scan finishes.
 */
package net.jalvovia.get.parser.base;

import net.dorroria.XmlPullReader.ResultCallback;

public class QueryXmlParser extends BaseXmlParser implements ResultCallback {
	private XmlQueryCallback callback;
	private String namespace;
	private final String tag = "query";
	public QueryXmlParser(XmlQueryCallback callback) {
		super();
		
		this.callback = callback;
	}
	@Override
	public void parseXmlPackage(String unparsedData, ResultListener listener)
			throws Exception {
		parseStream(unparsedData, this);
	}
	@Override
	public void onTagStart(String tagName) {
		if (tag.equals(tagName)) {
			namespace = getAttribute("xmlns");
			callback.onQueryNamespace(namespace);
		}
	}
	@Override
	public void onTagEnd(String tagName) {
	}
	@Override
	public void onDocumentStart() {	
	}
	@Override
	public void onDocumentEnd() {
	}
	
	public interface XmlQueryCallback {
		void onQueryNamespace(String namespace);
	}

}
