/*
 * Parses an XML string into a flat map from each top-level child element's name to its first
 * child's value, then answers lookups with a fallback default. fromXml is the only way to build
 * one. It returns null for empty input or a parse failure, so callers must check for null.
 */
package app.promo.banner;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XmlConfig {

    /**
     * Filled only by parseXml; a repeated element name overwrites the earlier value, so the last
     * one wins.
     */
    private final HashMap<String, String> entries = new HashMap<>();

    private boolean parseXml(String xml) {
        DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
        try {
            // Reject DOCTYPE declarations so no external entities are resolved
            docBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
            // Parser does not support this feature; keep its defaults
        }
        DocumentBuilder documentBuilder;
        try {
            documentBuilder = docBuilderFactory.newDocumentBuilder();
            Document document = documentBuilder.parse(new ByteArrayInputStream(xml.getBytes()));
            Element root = document.getDocumentElement();
            if (root != null) {
                NodeList nodes = root.getChildNodes();
                for (int i = 0; i < nodes.getLength(); i++) {
                    Node node = nodes.item(i);
                    if (node == null) continue;
                    short nodeType = node.getNodeType();
                    // Type 1 is Node.ELEMENT_NODE, so text, comments and whitespace between
                    // elements are skipped. Only direct children of the root are read. For
                    // example, <r><a>x</a><b/></r> gives {a=x}, and b is left out because it has
                    // no child.
                    if (nodeType == 1) {
                        Element element = (Element) node;
                        // Only the first child is used, so <a>x<c/></a> stores "x". If the first
                        // child is itself an element, its node value is null and the key maps to
                        // null.
                        if (element.getFirstChild() != null)
                            entries.put(element.getNodeName(), element.getFirstChild().getNodeValue());
                    }
                }
            }
            // This also returns true when the root has no element children, leaving the map empty.
            return true;
        } catch (ParserConfigurationException | SAXException | IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static XmlConfig fromXml(String xml) {
        if (TextUtils.isEmpty(xml)) return null;
        XmlConfig config = new XmlConfig();
        if (config.parseXml(xml))
            return config;
        return null;
    }

    public String getValue(String key, String defaultValue) {
        // This uses containsKey rather than a null check, so a key stored with a null value
        // returns null, not the default.
        if (entries.containsKey(key))
            return entries.get(key);
        return defaultValue;
    }
}
