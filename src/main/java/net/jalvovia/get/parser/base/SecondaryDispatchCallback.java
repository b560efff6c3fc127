/*
 * Sends the namespace found by the query parser to the registry's secondary table, together with
 * the stored response text and the manager's current listener.
 */
package net.jalvovia.get.parser.base;

class SecondaryDispatchCallback implements QueryXmlParser.XmlQueryCallback {
	final BaseHttpManager manager;
	final String url;
	
	SecondaryDispatchCallback(BaseHttpManager manager , String url) {
		this.manager = manager;
		this.url = url;
	}
	@Override
	public void onQueryNamespace(String namespace) {
		manager.dispatcher.dispatchSecondary(url, namespace, manager.listener);
	} 
}
