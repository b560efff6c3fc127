/*
 * Contract for parsers that read one whole XML response string and report to a listener.
 */
package net.jalvovia.get.parser.base;

public interface XmlPackageParser {

	public void parseXmlPackage(String unparsedData , ResultListener listener) throws Exception;

}
