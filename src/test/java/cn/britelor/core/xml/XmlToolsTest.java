/*
 * Tests both XML helpers on a small JAXB-annotated message. JaxbXmlTools must round-trip it with
 * exactly one XML declaration, leave the declaration out in its Weixin variant, keep Chinese text
 * readable under GBK, and reject external entities. XStreamXmlTools must round-trip it and reject
 * XML naming another class.
 */
package cn.britelor.core.xml;

import static org.junit.jupiter.api.Assertions.*;

import com.thoughtworks.xstream.security.ForbiddenClassException;
import javax.xml.bind.JAXBException;
import javax.xml.bind.annotation.XmlRootElement;
import org.junit.jupiter.api.Test;

class XmlToolsTest {

    /**
     * The helpers read and write public fields here, and the root element name msg is used by the
     * entity test below.
     */
    @XmlRootElement(name = "msg")
    public static class Msg {
        public String to;
        public int count;
    }

    private static Msg msg() {
        Msg m = new Msg();
        m.to = "wx";
        m.count = 2;
        return m;
    }

    @Test
    void jaxbRoundTripsWithOneOrNoDeclaration() throws Exception {
        String xml = JaxbXmlTools.objToxml(msg());
        assertTrue(xml.startsWith("<?xml"), xml);
        // The first and last index being equal means the declaration occurs exactly once.
        assertEquals(xml.indexOf("<?xml"), xml.lastIndexOf("<?xml"));
        Msg back = JaxbXmlTools.xmlToObj(xml, Msg.class);
        assertEquals("wx", back.to);
        assertEquals(2, back.count);

        String weixin = JaxbXmlTools.objToxmlForWeixin(msg(), "utf-8");
        assertFalse(weixin.contains("<?xml"), weixin);
        assertEquals("wx", JaxbXmlTools.xmlToObj(weixin, Msg.class).to);

        Msg chinese = msg();
        chinese.to = "\u4e2d\u6587";
        // The GBK output is searched for the raw characters, so they must not be escaped as
        // character references; the next line checks that a UTF-8 round trip reads them back
        // unchanged.
        assertTrue(JaxbXmlTools.objToxmlForWeixin(chinese, "GBK").contains("<to>\u4e2d\u6587</to>"));
        assertEquals("\u4e2d\u6587", JaxbXmlTools.xmlToObj(JaxbXmlTools.objToxml(chinese), Msg.class).to);
    }

    @Test
    void jaxbRefusesExternalEntities() {
        // The DOCTYPE declares an entity pointing at a local file, so parsing must fail with
        // JAXBException instead of putting the file's contents into the to field.
        String xxe = "<?xml version=\"1.0\"?><!DOCTYPE msg [<!ENTITY x SYSTEM \"file:///etc/hostname\">]><msg><to>&x;</to></msg>";
        assertThrows(JAXBException.class, () -> JaxbXmlTools.xmlToObj(xxe, Msg.class));
    }

    @Test
    void xstreamRoundTripsAndRefusesForeignTypes() {
        String xml = XStreamXmlTools.toXml(msg());
        Msg back = XStreamXmlTools.fromXML(Msg.class, xml);
        assertEquals("wx", back.to);
        assertEquals(2, back.count);
        // The root element names a class other than Msg, and XStream must refuse it with
        // ForbiddenClassException instead of creating it.
        assertThrows(ForbiddenClassException.class,
                () -> XStreamXmlTools.fromXML(Msg.class, "<cn.britelor.core.tool.Tools/>"));
    }
}
