/*
 * Sends the namespace found by the query parser to the registry's primary table, together with the
 * stored response text and the manager's current listener.
 */
package net.jalvovia.get.parser.base;

class PrimaryDispatchCallback implements QueryXmlParser.XmlQueryCallback {
    final BaseHttpManager manager;
    final String url;

    PrimaryDispatchCallback(BaseHttpManager manager , String url) {
        this.manager = manager;
        this.url = url;
    }
    @Override
    public void onQueryNamespace(String namespace) {
        manager.dispatcher.dispatchPrimary(url, namespace, manager.listener);
    }
}
