/*
 * Renders a template file with Thymeleaf in HTML mode, reading it as UTF-8 through one shared file
 * resolver that is configured once at class load. Each render call builds a fresh engine over that
 * resolver, copies the map into a context, then logs and returns the produced text.
 */
package cn.britelor.core.tool;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.thymeleaf.TemplateEngine;
import org.thymeleaf.context.Context;
import org.thymeleaf.templatemode.TemplateMode;
import org.thymeleaf.templateresolver.FileTemplateResolver;

public class ThymeleafUtils {

	private static Logger log = LoggerFactory.getLogger(ThymeleafUtils.class);

	private static FileTemplateResolver r = new FileTemplateResolver();

	static {
		r.setTemplateMode(TemplateMode.HTML);
		r.setCharacterEncoding("utf-8");
	}

	public static String render(Map<String, Object> data, String templateFile) {
		log.info("开始渲染:{}", templateFile);
		TemplateEngine t = new TemplateEngine();
		t.setTemplateResolver(r);
		Context c = new Context();
		c.setVariables(data);
		String s = t.process(templateFile, c);
		log.info("渲染结果:\n{}", s);
		return s;
	}
}
