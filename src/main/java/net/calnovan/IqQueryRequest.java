/*
 * Builds the XML string for an iq element that wraps a query element and a caller-supplied list of
 * child tags. The constructor gives the iq element a generated id. setTo, setNamespace, setTagList
 * and optionally setType must come before toXml. toXml fills in the remaining attributes, writes
 * every element through an XmlStringBuilder and caches the text in the inherited xml field. Later
 * toXml calls return that cached string, so setter changes made afterwards are not reflected.
 */
package net.calnovan;

import android.text.TextUtils;

import com.elvavan.cnmeach.common.util.PackactIdGenerator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description: this class is used for IqQuery operation
 * </p>
 * 
 */
public class IqQueryRequest extends IqBase {
	/**
	 * The iq type attribute is "set" unless setType is called before the first toXml.
	 */
	private String type = "set";
	private String to;
	private String from;
	private String namespace;
	/**
	 * Length passed to the packet id generator for the iq id attribute.
	 */
	private final int idLength = 10;
	
	private ArrayList<AliqParam> tagList;

	/**
	 * The two root elements belong to this request; their attribute maps are filled at
	 * construction and extended in toXml.
	 */
	private AliqParam iqElement = new AliqParam("iq");
	private AliqParam queryElement = new AliqParam("query");

	public void setType(String type) {
		this.type = type;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public void setNamespace(String ns) {
		this.namespace = ns;
	}

	public void setTagList(ArrayList<AliqParam> tagList) {
		this.tagList = tagList;
	}

	private HashMap<String, String> buildIqAttributes() {
		// The id is generated only once, at construction, so every toXml result of this request
		// carries the same id.
		String id = PackactIdGenerator.getPackactIdGenerator().getPackactId(idLength);
		HashMap<String, String> attrs = new HashMap<String, String>();
		attrs.put("id", id);

		return attrs;
	}

	private HashMap<String, String> buildQueryAttributes() {
		HashMap<String, String> attrs = new HashMap<String, String>();
		// Placeholder only; toXml replaces it with the namespace, which it requires to be
		// non-empty.
		attrs.put("xmlns", "");

		return attrs;
	}

	public IqQueryRequest() {
		iqElement.setAttributes(buildIqAttributes());
		queryElement.setAttributes(buildQueryAttributes());
	}

	public String toXml() throws Exception {
		// A cached result from an earlier call is returned without validating or rebuilding
		// anything.
		if (!TextUtils.isEmpty(xml)) {

			return xml;
		}

		// to and namespace are checked before any attribute is written, so failing either check
		// leaves the element maps untouched.
		if (TextUtils.isEmpty(to)) {
			throw new Exception("iq中的to属性不能为空");
		}

		if (TextUtils.isEmpty(namespace)) {
			throw new Exception("query中的ns属性不能为空");
		}

		iqElement.getAttributes().put("to", to);
		if (!TextUtils.isEmpty(from)) {
			iqElement.getAttributes().put("from", from);
		}
		iqElement.getAttributes().put("type", type);
		queryElement.getAttributes().put("xmlns", namespace);

		// Unlike the checks above, this one runs after the attributes are written; a later
		// successful call simply overwrites them.
		if (null == tagList) {
			throw new Exception("节点队列不能为空，请调用'setTagList'设置节点队列");
		}

		// A fresh builder is used for each build and is released and cleared once its output is
		// copied into xml.
		builder = new XmlStringBuilder();

		writeElements();

		xml = new String(builder.getXml());
		builder.release();
		builder = null;

		return xml;
	}

	private void writeElements() throws Exception {
		writeHeaders();

		// Tags without children are closed at once; a tag with children stays open, so the tags
		// after it nest inside it. For example, [A with children, B with children, C] writes
		// <A><B><C/></B></A>.
		for (AliqParam paramEntity : tagList) {
			boolean flagClose = !paramEntity.hasChildren();
			writeTag(paramEntity, flagClose);
		}

		// One endTag for each tag the first loop left open.
		for (AliqParam paramEntity : tagList) {
			if (paramEntity.hasChildren()) {
				builder.endTag();
			}
		}
		builder.endTag();// query
		builder.endTag();// iq
	}

	/**
	 * Opens iq and then query without closing them; writeElements closes both last.
	 */
	private void writeHeaders() throws IOException {
		writeTag(iqElement, false);
		writeTag(queryElement, false);
	}

	private void writeTag(AliqParam entity, boolean flagClose) throws IOException {
		// A null entity writes nothing.
		if (null == entity) {

			return;
		}

		builder.startTag(entity.getTagName());
		Map<String, String> attrs = entity.getAttributes();
		// Attributes are written in map iteration order, which for the HashMaps built here is
		// unspecified.
		if (null != attrs && attrs.size() > 0) {
			for (Map.Entry<String, String> attr : attrs.entrySet()) {
				builder.attribute(attr.getKey(), attr.getValue());
			}
		}

		// Text is written only when non-empty, after the attributes and before any closing tag.
		if (!TextUtils.isEmpty(entity.getText())) {
			builder.text(entity.getText());
		}

		if (flagClose) {
			builder.endTag();
		}
	}

}
