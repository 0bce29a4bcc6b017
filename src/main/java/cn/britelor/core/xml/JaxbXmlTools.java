/*
 * Converts objects to and from XML with JAXB, building a new context for the target class on every
 * call. Both writers marshal into a byte buffer as an indented fragment and decode it with the
 * same charset. objToxml prepends its own UTF-8 declaration, while objToxmlForWeixin adds none.
 * xmlToObj parses through a StAX reader set to refuse DTDs and external entities.
 */
package cn.britelor.core.xml;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class JaxbXmlTools {
	/**
	 * 
	 * 与xstream不同的是在处理数组的时候 不需要编写别名的设定
	 * 
	 * @param obj
	 * @return
	 * @throws JAXBException
	 */
	public static String objToxml(Object obj) throws JAXBException {
		// The declaration is written by hand because fragment mode, set below, stops the
		// marshaller from emitting one.
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
		JAXBContext jaxbContext = JAXBContext.newInstance(obj.getClass());
		Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
		jaxbMarshaller.setProperty(Marshaller.JAXB_ENCODING, "utf-8");
		jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		jaxbMarshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		jaxbMarshaller.marshal(obj, baos);
		// Decoding with the same charset the marshaller encoded in keeps non-ASCII text intact.
		xml.append(new String(baos.toByteArray(), Charset.forName("utf-8")));
		return xml.toString();
	}

	/**
	 * 
	 * 与xstream不同的是在处理数组的时候 不需要编写别名的设定
	 * 
	 * 微信xml 发送的和接收的参数都没有xml说明所以说只能注解xml了
	 * 
	 * @param obj
	 * @param encoding
	 * @return
	 * @throws JAXBException
	 */
	public static String objToxmlForWeixin(Object obj, String encoding) throws JAXBException {
		// Starts empty, so no declaration is added. The encoding name must be accepted by both the
		// marshaller and Charset.forName.
		StringBuilder xml = new StringBuilder();
		JAXBContext jaxbContext = JAXBContext.newInstance(obj.getClass());
		Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
		jaxbMarshaller.setProperty(Marshaller.JAXB_ENCODING, encoding);
		jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		jaxbMarshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		jaxbMarshaller.marshal(obj, baos);
		xml.append(new String(baos.toByteArray(), Charset.forName(encoding)));
		return xml.toString();
	}

	@SuppressWarnings("unchecked")
	public static <T> T xmlToObj(String xml, Class<T> clazz) throws JAXBException, UnsupportedEncodingException {
		// The text is handed to the parser as UTF-8 bytes.
		ByteArrayInputStream bais = new ByteArrayInputStream(xml.getBytes("utf-8"));
		JAXBContext jaxbContext = JAXBContext.newInstance(clazz);
		Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
		// 禁用DTD和外部实体，防止XXE
		XMLInputFactory xif = XMLInputFactory.newInstance();
		xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
		try {
			// Unmarshalling goes through this reader so that the factory's two restrictions apply
			// to the parse.
			XMLStreamReader xsr = xif.createXMLStreamReader(bais);
			// The cast is unchecked, so the result's type is only checked where the caller assigns
			// it.
			return (T) jaxbUnmarshaller.unmarshal(xsr);
		} catch (XMLStreamException e) {
			// Reader errors are rethrown as JAXBException, so callers catch one checked type for
			// XML parse failures.
			throw new JAXBException(e);
		}
	}
}
